/*
 * Abstract activity base that passes the persistable onCreate overload to the superclass and makes
 * the toolbar Up arrow act as a back press.
 */
package com.dalnetra.ffproskintool.activities;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

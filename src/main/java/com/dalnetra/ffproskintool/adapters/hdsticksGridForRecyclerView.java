package com.dalnetra.ffproskintool.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class hdsticksGridForRecyclerView extends RecyclerView {

    public hdsticksGridForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For a grid layout, sets the child's grid animation parameters (row and
     * column) from its index counted back from the last child.
     */
    @Override
    public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        final RecyclerView.Adapter adapter = getAdapter();
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();

        if (adapter != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final int columns = gridLayoutManager.getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Rounded up: 10 children in 3 columns gives 4 rows, counting the partial one.
            // columns must be nonzero or this throws ArithmeticException.
            animationParams.rowsCount = (count + columns - 1) / columns;

            // Counting back from the last child keeps the final row full and right-aligned. With
            // count 10 and 3 columns, index 9 gives column 2, row 3, and index 0 gives column 2,
            // row 0, the partial first row.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}

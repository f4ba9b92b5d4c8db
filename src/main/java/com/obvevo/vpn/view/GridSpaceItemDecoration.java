/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager evenly. Along the scroll
 * direction, the first row (or column) gets a leading gap and every item a trailing gap. Across
 * it, the gap is split so that the outer edges and each pair of neighbours get the same spacing.
 * The layout manager and the item layout params are both cast to the grid types, so it works only
 * on a grid.
 */
package com.obvevo.vpn.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局 间距
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;//左右间距
    private int topBottom;//上下间距

    /**
     * The vertical gap comes first and the horizontal gap second, the reverse of the field order.
     */
    public GridSpaceItemDecoration(int topBottom, int leftRight) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int childPosition = parent.getChildAdapterPosition(view); //获取view 的下标位置
        int spanCount = layoutManager.getSpanCount();//列数

        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {//如果是纵向滚动
            int pos = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, spanCount);  //获取在第几行

            //第一行设置上边距
            if (pos == 0) {
                outRect.top = topBottom;
            }
            //设置底部边距
            outRect.bottom = topBottom;

            // An item spanning the whole row gets the full gap on both sides.
            if (params.getSpanSize()==spanCount){//充满一行
                outRect.left = leftRight;
                outRect.right = leftRight;

            }else {//每一个的left 、right 都不同，相邻两项之间的间距为leftRight
                // Each item takes leftRight*(spanCount+1)/spanCount in total, so cells keep equal
                // width. With spanCount 3 and leftRight 30, span indexes 0, 1 and 2 get left/right
                // 30/10, 20/20 and 10/30. The outer edges are 30, and each gap between neighbours
                // is 10+20 = 20+10 = 30.
                float left = spanCount - params.getSpanIndex();
                float count = spanCount;
                outRect.left = (int) (left / count * leftRight);
                outRect.right = (int) ((float) leftRight * (spanCount + 1) / count - outRect.left);
            }
        } else { //横向滚动

            int pos = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, spanCount);  //第几列
            //第一列设置左边距
            if (pos == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;


            //设置平均分配上下高度
            if (params.getSpanSize()==spanCount){//充满一列
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            }else {//每一个的top 、bottom 都不同，相邻两项之间的间距为topBottom
                // Same split as the vertical case, applied to top and bottom with topBottom.
                float top = spanCount - params.getSpanIndex();
                float count = spanCount;
                outRect.top = (int) (top / count * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / count - outRect.top);
            }



        }
    }

}

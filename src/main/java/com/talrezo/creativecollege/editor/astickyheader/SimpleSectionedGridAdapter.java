package com.talrezo.creativecollege.editor.astickyheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wraps a grid's adapter and puts a header row before each section's first item: the header cell,
 * then blank cells to the end of the row. Blank cells also fill the rest of the row before a header.
 * The row length is the grid's column count, read once the grid has measured it (one column before).
 */
public class SimpleSectionedGridAdapter extends BaseAdapter {
    private final BaseAdapter mBaseAdapter;
    private final LayoutInflater mInflater;
    private final int mSectionResourceId;
    private final int mHeaderTextViewResId;
    private GridView mGridView;
    private Section[] mSections = new Section[0];
    /**
     * Stays 1 until the grid reports a positive column count, so early builds put every cell in
     * its own row.
     */
    private int mNumColumns = 1;
    /** One entry per cell: the wrapped position (Integer), a header (Section) or a blank cell (null). */
    private final ArrayList<Object> mCells = new ArrayList<Object>();

    public static class Section {
        int firstPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    /**
     * A grid row is as tall as its last cell, so a blank cell takes the height of the cell before
     * it in its row (a blank never starts a row).
     */
    private static class BlankView extends View {
        BlankView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup row = (ViewGroup) getParent();
            View before = row.getChildAt(row.indexOfChild(this) - 1);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), before.getMeasuredHeight());
        }
    }

    /**
     * setGridView must be called before the grid first asks for the count.
     */
    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int sectionResourceId, int headerLayoutResId, int headerTextViewResId) {
        mBaseAdapter = baseAdapter;
        mInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mHeaderTextViewResId = headerTextViewResId;
    }

    public void setGridView(GridView gridView) {
        mGridView = gridView;
    }

    /**
     * Sections must be sorted by firstPosition. A section that is out of order, or at or past the
     * wrapped count, is never shown.
     */
    public void setSections(Section[] sections) {
        mSections = sections;
        build();
        notifyDataSetChanged();
    }

    /**
     * Example with 3 columns, sections at 0 and 2, and 4 wrapped items gives the rows "S0 _ _ / 0
     * 1 _ / S1 _ _ / 2 3". Two sections at one position each get their own row.
     */
    private void build() {
        mCells.clear();
        for (int p = 0, s = 0; p < mBaseAdapter.getCount(); p++) {
            for (; s < mSections.length && mSections[s].firstPosition == p; s++) {
                fillRow();
                mCells.add(mSections[s]);
                fillRow();
            }
            mCells.add(p);
        }
    }

    private void fillRow() {
        while (mCells.size() % mNumColumns != 0)
            mCells.add(null);
    }

    @Override
    public int getCount() {
        int columns = mGridView.getNumColumns();
        // Rebuilds only when a real column count differs from the one used last, so layout changes
        // re-align the header rows.
        if (columns > 0 && columns != mNumColumns) {
            mNumColumns = columns;
            build();
        }
        return mCells.size();
    }

    @Override
    public Object getItem(int position) {
        Object cell = mCells.get(position);
        return cell instanceof Integer ? mBaseAdapter.getItem((Integer) cell) : cell;
    }

    @Override
    public long getItemId(int position) {
        Object cell = mCells.get(position);
        // Headers and blanks have no wrapped id and report -1.
        return cell instanceof Integer ? mBaseAdapter.getItemId((Integer) cell) : -1;
    }

    @Override
    public boolean hasStableIds() {
        return mBaseAdapter.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers and blank cells are never clickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object cell = mCells.get(position);
        return cell instanceof Integer && mBaseAdapter.isEnabled((Integer) cell);
    }

    @Override
    public int getViewTypeCount() {
        return mBaseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        Object cell = mCells.get(position);
        if (cell instanceof Integer)
            return mBaseAdapter.getItemViewType((Integer) cell);
        // Headers take type base+0 and blanks base+1. This way a recycled convertView is always of
        // the kind requested.
        return mBaseAdapter.getViewTypeCount() + (cell == null ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object cell = mCells.get(position);
        if (cell instanceof Integer)
            return mBaseAdapter.getView((Integer) cell, convertView, parent);
        if (cell == null) {
            View blank = convertView != null ? convertView : new BlankView(parent.getContext());
            // A recycled blank must measure again, because its height copies a neighbour that may
            // have changed.
            blank.forceLayout();
            return blank;
        }
        if (convertView == null)
            convertView = mInflater.inflate(mSectionResourceId, parent, false);
        ((TextView) convertView.findViewById(mHeaderTextViewResId)).setText(((Section) cell).title);
        return convertView;
    }
}

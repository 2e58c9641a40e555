/*
 * Shows MaterialSimpleListItem entries in a dialog's list. ArrayAdapter builds or recycles each
 * row and binds the item to the title view. Once a dialog is set, getView adds the icon, the item
 * colour, the text and the regular font, then calls setupGravity last to align the row and move
 * the icon to the side that the gravity and layout direction call for. The dialog field is the
 * only state, and every styled row reads it.
 */
package com.afollestad.materialdialogs.simplelist;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Rows are styled only after a dialog is attached through setDialog(MaterialDialog, boolean). Until then
 * getView returns plain ArrayAdapter rows.
 */
public class MaterialSimpleListAdapter extends ArrayAdapter<MaterialSimpleListItem> {

    /**
     * Null until setDialog is called. getView and setupGravity read the builder's colour, font and
     * gravity from it, so setupGravity may only run while it is set.
     */
    private MaterialDialog dialog;

    /**
     * Puts the icon on the side that matches the dialog's GravityEnum and the layout direction.
     * Rows whose child count is not exactly two keep their order.
     */
    @TargetApi(17)
    private void setupGravity(ViewGroup row) {
        LinearLayout layout = (LinearLayout) row;

        GravityEnum setGravity = dialog.getBuilder().getItemsGravity();

        // CENTER_VERTICAL is OR-ed in so that every horizontal gravity also centres the row's
        // children vertically.
        layout.setGravity(setGravity.getGravityInt() | Gravity.CENTER_VERTICAL);

        // Each branch checks the child type at the index it moves. A recycled row that was already
        // reordered fails that check, so it is not swapped a second time.
        if(row.getChildCount() == 2) {
            // Icon and title

            if(dialog.getBuilder().getItemsGravity() == GravityEnum.END && !isRTL()
                    && row.getChildAt(0) instanceof ImageView) {
                // LTR with END gravity moves the icon after the title. Both children are removed
                // and re-added because that is how the order changes.
                ImageView icon = (ImageView) row.getChildAt(0);
                row.removeView(icon);
                // Once the icon is removed, the title becomes child 0.
                TextView title = (TextView) row.getChildAt(0);
                row.removeView(title);
                // Left and right padding are swapped so the title's gap stays on the icon side
                // after the move.
                title.setPadding(title.getPaddingRight(),
                        title.getPaddingTop(),
                        title.getPaddingLeft(),
                        title.getPaddingBottom());
                // Re-added in this order, the title is child 0 and the icon is child 1.
                row.addView(title);
                row.addView(icon);
            } else if(setGravity == GravityEnum.START && isRTL()
                    && row.getChildAt(1) instanceof ImageView) {
                // RTL with START gravity puts the icon back in front of the title.
                ImageView icon = (ImageView) row.getChildAt(1);
                // In this branch the icon is child 1, so after it is removed the title is still
                // child 0.
                row.removeView(icon);
                TextView title = (TextView) row.getChildAt(0);
                row.removeView(title);
                title.setPadding(title.getPaddingRight(),
                        title.getPaddingTop(),
                        title.getPaddingLeft(),
                        title.getPaddingBottom());
                row.addView(icon);
                row.addView(title);
            }
        }
    }

    /**
     * Returns true only on API 17 and later when the configuration is right-to-left. Older
     * versions count as left-to-right.
     */
    @TargetApi(17)
    private boolean isRTL() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        else return false;
    }

    protected MaterialSimpleListAdapter(Context context, int resource) {
        // Text is bound to the view with android.R.id.title, and getView also looks up
        // android.R.id.icon, so the resource layout needs both ids.
        super(context, resource, android.R.id.title);
    }

    /**
     * Passing true refreshes the visible rows so they pick up the dialog styling at once.
     */
    public void setDialog(MaterialDialog dialog, boolean selectionListener) {
        this.dialog = dialog;
        // With false, rows already on screen stay unstyled until the list binds them again.
        if (selectionListener)
            notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an id names a place in the list rather than an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super reuses convertView when one is given and binds the item's toString into the title;
        // that text is replaced below.
        View row = super.getView(position, convertView, parent);
        // Without a dialog the row is returned unstyled.
        if (dialog != null) {
            MaterialSimpleListItem item = getItem(position);
            ImageView imageView = (ImageView) row.findViewById(android.R.id.icon);
            // Items without a drawable hide the icon, so no empty gap is left.
            if (item.getIcon() != null)
                imageView.setImageDrawable(item.getIcon());
            else imageView.setVisibility(View.GONE);

            TextView tv = (TextView) row.findViewById(android.R.id.title);
            tv.setTextColor(dialog.getBuilder().getItemColor());
            tv.setText(item.getContent());
            dialog.setTypeface(tv, dialog.getBuilder().getRegularFont());

            // This runs last because it moves the children, after their content is set.
            setupGravity((ViewGroup) row);
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}

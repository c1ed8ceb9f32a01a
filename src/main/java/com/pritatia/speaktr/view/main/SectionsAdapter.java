/*
 * A RecyclerView adapter that shows each section's title, HTML-rendered description and
 * Picasso-loaded image. Its list is replaced wholesale by updateData. Rows report taps by adapter
 * position to the optional OnItemClickListener, and the caller maps the position back to its own
 * data.
 */
package com.pritatia.speaktr.view.main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Section;
import com.pritatia.speaktr.util.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.myViewholder> {

    private static final String TAG = "TAG";
    /**
     * Starts empty, so the item count is 0 until updateData runs.
     */
    List<Section.Sections> list = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    public SectionsAdapter(Context context) {
        this.context = context;
        Log.e(TAG, "RecyclerAdaptor: context " +context.getClass().toString()+" / list size is " +list.size() );
    }

    @Override
    public myViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder: ");
        layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_section, parent, false);
        return new myViewholder(view);
    }

    @Override
    public void onBindViewHolder(myViewholder holder, int position) {
        Log.e(TAG, "onBindViewHolder: ");

        // The position always indexes into list, because getItemCount returns list.size().
        Section.Sections section = list.get(position);
        holder.mTitle.setText(section.title);
        holder.mDescription.setText(Utilities.getHtmlFromText(section.description));
        // centerInside with fit scales the image inside the view bounds; a failed load shows the
        // placeholder drawable.
        Picasso.get()
                .load(section.image).centerInside().fit()
                .error(R.drawable.placeholder).into(holder.imageView);
        Log.e(TAG, " *-*-*-*- "+section.image);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class myViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView mTitle;
        TextView mDescription;
        View unsubscribedView;

        public myViewholder(View itemView) {
            //Declaring all variables
            super(itemView);
            Log.e(TAG, "myViewholder: ");
            imageView = itemView.findViewById(R.id.image_section);
            mTitle = itemView.findViewById(R.id.section_title);
            mDescription = itemView.findViewById(R.id.section_description);
            unsubscribedView = itemView.findViewById(R.id.unsubscribed_view_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            //interface action
            if (onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending, and it is passed on as is.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * The given list reference is stored, not copied, so later changes by the caller appear on the
     * next bind; notifyDataSetChanged rebinds every row.
     */
    public void updateData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called, and while null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;
}

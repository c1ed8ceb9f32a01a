/*
 * Binds the lesson list to grid cards, each showing a title, an HTML description, an image, an
 * overlay that is always visible, and a seen marker. The activity replaces the whole list through
 * updateData. Each card's tap is forwarded as an adapter position to the single
 * OnItemClickListener the activity installs. The seen marker is worked out afresh on every bind
 * from stored state in Utilities.
 */
package com.pritatia.speaktr.view.LessonsActivity;

import android.content.Context;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Lesson;
import com.pritatia.speaktr.util.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.LessonViewholder> {
    Context context;
    LayoutInflater layoutInflater;
    private static final String TAG = "TAG";
    /**
     * Starts empty, so the grid shows nothing until updateData is called. After that call it is
     * the caller's list itself, with no copy made.
     */
    List<Lesson.Lessons> list = new ArrayList<>();


    public LessonsAdapter(Context context) {
        this.context = context;
        Log.e(TAG, "RecyclerAdaptor: context " + context.getClass().toString() + " / list size is " + list.size());
    }

    @NonNull
    @Override
    public LessonViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder: ");
        layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_lesson, parent, false);

        return new LessonViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewholder holder, int position) {
        Log.e(TAG, "onBindViewHolder: ");

        // The image is fitted to the view, and a failed load shows the placeholder drawable.
        Lesson.Lessons lesson = list.get(position);

        holder.mTitle.setText(lesson.title);
        Spanned descSpanned = Utilities.getHtmlFromText(lesson.description);
        holder.mDescription.setText(descSpanned);

        Picasso.get().load(lesson.image).fit().error(R.drawable.placeholder).into(holder.imageView);
        holder.unsubscribedView.setVisibility(View.VISIBLE);
        // Both branches set visibility because recycled holders keep whatever state the previous
        // lesson left on them.
        if (Utilities.isLessonSeenBefore(context, lesson.id)) {
            holder.seenView.setVisibility(View.VISIBLE);
        } else holder.seenView.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the given reference and rebinds all rows. Because no copy is made, later changes the
     * caller makes to that list show up here on the next bind.
     */
    public void updateData(List<Lesson.Lessons> data) {
        list = data;
        notifyDataSetChanged();
    }


    class LessonViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView mTitle, mDescription;
        View unsubscribedView, seenView;

        public LessonViewholder(View itemView) {
            super(itemView);
            Log.e(TAG, "myViewholder: ");
            imageView = itemView.findViewById(R.id.image_lesson);
            mTitle = itemView.findViewById(R.id.title_lesson);
            mDescription = itemView.findViewById(R.id.description_lesson);
            unsubscribedView = itemView.findViewById(R.id.unsubscribed_view_bg);
            seenView = itemView.findViewById(R.id.seen_view);

            itemView.setOnClickListener(this);
        }

        /**
         * Taps are ignored until a listener is set. The listener gets the holder's current adapter
         * position, not the position it was bound at.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Single listener shared by all rows. Each call to setOnItemClickListener replaces the
     * previous one.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

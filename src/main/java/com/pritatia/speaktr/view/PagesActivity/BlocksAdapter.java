/*
 * Shows a page's blocks in a RecyclerView, picking one of seven row layouts from each block's type
 * string. One SimpleExoPlayer, passed in by the caller, is shared by all audio, audio-with-text
 * and video rows. updateData swaps the list, puts any row that was showing the player back to its
 * overlay, stops the player and rebuilds a parallel list of McqState, so multiple-choice answers
 * and results survive rebinding. Media rows take the player only when their play button is tapped,
 * and each tap first restores the other rows' overlays. Image taps open ImageViewerActivity, and
 * the video fullscreen button sends url, position and play state to VideoFullscreenActivity.
 */
package com.pritatia.speaktr.view.PagesActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Page;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BlocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference once updateData runs; position i here always lines up
     * with index i of mMcqPositionsState.
     */
    List<Page.Blocks> list = new ArrayList<>();
    private static final String TAG = "TAG";
    Context context;
    /**
     * Shared by every media row: a tap attaches it to that row's PlayerView, so only one block
     * plays at a time.
     */
    SimpleExoPlayer player;
    /**
     * Parallel to list: a non-mcq block holds (null, null), and an mcq block starts as (null, -1),
     * meaning no answer checked and nothing submitted.
     */
    List<McqState> mMcqPositionsState = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    LayoutInflater layoutInflater;
    /**
     * Overlays hidden by rows that took the player; each tap shows them again, but only updateData
     * empties the list.
     */
    List <LinearLayout> mediaDefaultViewsList = new ArrayList<>();
    /** The listener of the video row that took the player last; removed before another row takes it. */
    Player.EventListener videoListener;


    /**
     * At this point list is still the empty field initializer, so the log below always reports
     * size 0.
     */
    public BlocksAdapter(Context context, SimpleExoPlayer player) {
        this.context = context;
        this.player = player;
        Log.e(TAG, "BlocksAdapter: context " + context.getClass().toString() + " / list size is " + list.size());
    }

    /**
     * notifyDataSetChanged only schedules the rebind, and the rest of this method runs first. So
     * the MCQ states rebuilt by collectMCQs already match the new items in size when
     * onBindViewHolder reads them.
     */
    public void updateData(List<Page.Blocks> items) {
        this.list = items;
        notifyDataSetChanged();


        returnAllMediaViewsToTheirDefaultView();
        // stop(true) also resets the player's position and drops its media source, so the next tap
        // starts from a fresh prepare.
        player.stop(true);
        mediaDefaultViewsList.clear();
        collectMCQs(items);
    }

    /**
     * Example: types [text, mcq, image] give states [(null,null), (null,-1), (null,null)]. The
     * value -1 equals View.NO_ID, so it matches none of the four answer ids.
     */
    private void collectMCQs(List<Page.Blocks> items) {
        mMcqPositionsState.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type.equals("mcq")) {
                mMcqPositionsState.add(new McqState(null,-1));
            } else {
                mMcqPositionsState.add(new McqState(null,null));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder: viewType =" + viewType);
        // Re-read from the parent on every call, so rows inflate with the RecyclerView's own
        // context.
        layoutInflater = LayoutInflater.from(parent.getContext());

        // These types must match the ones returned by getItemViewType.
        switch (viewType) {
            case Constants.TEXT:
                return new TextViewholder(layoutInflater.inflate(R.layout.block_text, parent, false));
            case Constants.IMAGE:
                return new ImageViewholder(layoutInflater.inflate(R.layout.block_image, parent, false));
            case Constants.IMAGE_TEXT:
                return new ImageTextViewholder(layoutInflater.inflate(R.layout.block_image_text, parent, false));
            case Constants.AUDIO:
                return new AudioViewholder(layoutInflater.inflate(R.layout.block_audio, parent, false));
            case Constants.VIDEO:
                return new VideoViewholder(layoutInflater.inflate(R.layout.block_video, parent, false));
            case Constants.AUDIO_TEXT:
                return new AudioTextViewholder(layoutInflater.inflate(R.layout.block_text_audio, parent, false));
            case Constants.MCQ:
                return new McqViewholder(layoutInflater.inflate(R.layout.block_mcq_text, parent, false));


            // A view type that matches no case gets an anonymous holder over the text layout.
            // onBindViewHolder's default case binds nothing into it.
            default:
                return new RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.block_text, parent, false)) {
                };
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The block for this row. The lambdas below capture it and position, so they stay tied to
        // this bind.
        final Page.Blocks item = list.get(position);

        switch (holder.getItemViewType()) {

            case Constants.TEXT:
                TextViewholder textViewholder = (TextViewholder) holder;
                if (Build.VERSION.SDK_INT >= 24) {
                    textViewholder.mText.setText(Html.fromHtml(item.text_content));
                } else {
                    textViewholder.mText.setText(Html.fromHtml(item.text_content));
                }

                break;
            case Constants.IMAGE:
                ImageViewholder imageViewholder = (ImageViewholder) holder;
                Picasso.get().load(item.original_img)
                        .error(R.drawable.placeholder)
                        .into(imageViewholder.image);


                break;
            case Constants.IMAGE_TEXT:
                ImageTextViewholder imageTextViewholder = (ImageTextViewholder) holder;
                if (Build.VERSION.SDK_INT >= 24) {
                    // On API 24 and up, FROM_HTML_MODE_COMPACT separates block-level elements with
                    // single line breaks. Older versions use the legacy overload.
                    imageTextViewholder.mDescription.setText(Html.fromHtml(item.text_content, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    imageTextViewholder.mDescription.setText(Html.fromHtml(item.text_content));
                }


                Picasso.get().load(item.original_img)
                        .error(R.drawable.placeholder)
                        .into(imageTextViewholder.image);

                break;
            case Constants.AUDIO:
                AudioViewholder audioViewholder = (AudioViewholder) holder;
                // onBind has no body, so the row keeps the overlay its constructor made visible
                // until its play button is tapped.
                audioViewholder.onBind();

                break;
            case Constants.VIDEO:
                VideoViewholder videoViewholder = (VideoViewholder) holder;
                videoViewholder.onBind();

                break;
            case Constants.AUDIO_TEXT:
                AudioTextViewholder audioTextViewholder = (AudioTextViewholder) holder;
                // This row type formats text with Utilities.getHtmlFromText, not Html.fromHtml
                // directly.
                audioTextViewholder.mtextContent.setText(Utilities.getHtmlFromText(item.text_content));


                break;
            case Constants.MCQ:
                McqViewholder mcqViewholder = (McqViewholder) holder;
                // Keeps this holder from being reused for another position. Its radio and submit
                // listeners capture this position and selectedAnswer, so they must stay with this
                // one block.
                mcqViewholder.setIsRecyclable(false);
                // A one-element array so both lambdas can write and read it. An empty string means
                // no answer is picked yet in this bind.
                final String[] selectedAnswer = {""};

                mcqViewholder.question.setText(item.mcqQuestion.questionText);
                mcqViewholder.answer1.setText(item.mcqQuestion.answer1Text);
                mcqViewholder.answer2.setText(item.mcqQuestion.answer2Text);
                mcqViewholder.answer3.setText(item.mcqQuestion.answer3Text);
                mcqViewholder.answer4.setText(item.mcqQuestion.answer4Text);

                // Set before setPreviousRadioGroupStates, because restoring a checked button fires
                // this listener. That refills selectedAnswer, so a restored answer can be
                // submitted without tapping it again.
                mcqViewholder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    //store check id in the class (checkedIdForThisPosition)
                    McqState state = mMcqPositionsState.get(position);
                    // Keeps the stored result and replaces only the checked id, so a submitted
                    // verdict survives changing the selection.
                    mMcqPositionsState.set(position, new McqState(state.result, checkedId));
                    // Maps the radio id to "1" through "4", the form compared against
                    // correctAnswer.toString() at submit. Example: tapping answer3 sets "3".
                    switch (checkedId) {
                        case R.id.answer1:
                            selectedAnswer[0] = "1";
                            break;
                        case R.id.answer2:
                            selectedAnswer[0] = "2";
                            break;
                        case R.id.answer3:
                            selectedAnswer[0] = "3";
                            break;
                        case R.id.answer4:
                            selectedAnswer[0] = "4";
                            break;
                        default:
                            break;
                    }
                });
                // Restores the checked button and any verdict. This goes through the listener
                // above, so stored state and selectedAnswer agree again.
                setPreviousRadioGroupStates(mcqViewholder, mMcqPositionsState.get(position));
                // correctAnswer is compared as text. Example: 2 becomes "2" and matches only a tap
                // on answer2.
                mcqViewholder.handleSubmitclickedListener(selectedAnswer, item.mcqQuestion.correctAnswer.toString());
                break;
            default:
                break;
        }

    }

    /**
     * Called only for mcq rows, whose checked id is never null (-1 or a radio id), so unboxing it
     * is safe here. If result is still null, the result TextView keeps its layout text.
     */
    private void setPreviousRadioGroupStates(McqViewholder mcqViewholder, McqState theMcqState) {
        int id = theMcqState.checkedIdForThisPosition;
        // Each check compares against the view's real id. -1 matches none, so no button is set on
        // first bind.
        if (id == mcqViewholder.answer1.getId())
            mcqViewholder.answer1.setChecked(true);
        if (id == mcqViewholder.answer2.getId())
            mcqViewholder.answer2.setChecked(true);
        if (id == mcqViewholder.answer3.getId())
            mcqViewholder.answer3.setChecked(true);
        if (id == mcqViewholder.answer4.getId())
            mcqViewholder.answer4.setChecked(true);

        if (theMcqState.result != null) {

            if (theMcqState.result) {
                mcqViewholder.result.setText(context.getString(R.string.right_answer));
                // The same green the submit handler uses, so a restored verdict looks the same as
                // a fresh one.
                mcqViewholder.result.setTextColor(Color.parseColor("#2B9200"));
            } else if (!theMcqState.result) {
                mcqViewholder.result.setText(context.getString(R.string.wrong_answer));
                mcqViewholder.result.setTextColor(Color.RED);
            }
        }
    }

    /**
     * Maps the block's type string to a view type that onCreateViewHolder switches on. Any other
     * string returns 0.
     */
    @Override
    public int getItemViewType(int position) {

        String type = list.get(position).type;
        switch (type) {
            case "text":
                return Constants.TEXT;
            case "image":
                return Constants.IMAGE;
            case "image_with_text":
                return Constants.IMAGE_TEXT;
            case "audio":
                return Constants.AUDIO;
            case "video":
                return Constants.VIDEO;
            case "audio_with_text":
                return Constants.AUDIO_TEXT;
            case "mcq":
                return Constants.MCQ;

        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The whole row is clickable and reports its adapter position to onItemClickListener, if one
     * is set.
     */
    class TextViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mText;

        public TextViewholder(View itemView) {
            super(itemView);
            Log.e(TAG, "TextViewholder: ");
            mText = itemView.findViewById(R.id.text_text_block);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    class McqViewholder extends RecyclerView.ViewHolder {
        TextView question;
        TextView result;
        Button submit_button;
        RadioButton answer1, answer2, answer3, answer4;
        RadioGroup radioGroup;

        public McqViewholder(View itemView) {
            super(itemView);
            Log.e(TAG, "McqViewholder: ");
            question = itemView.findViewById(R.id.mcq_question);
            result = itemView.findViewById(R.id.result_mcq);
            answer1 = itemView.findViewById(R.id.answer1);
            answer2 = itemView.findViewById(R.id.answer2);
            answer3 = itemView.findViewById(R.id.answer3);
            answer4 = itemView.findViewById(R.id.answer4);
            submit_button = itemView.findViewById(R.id.mcq_submit);
            // Below API 21 the submit button gets a selector drawable as its background.
            if (Build.VERSION.SDK_INT < 21) {
                submit_button.setBackgroundResource(R.drawable.background_selector_primery_colors);
            }

            radioGroup = itemView.findViewById(R.id.mcq_radioGroup);

        }

        /**
         * On tap, if an answer is picked, shows the verdict and stores it with the checked id
         * already saved by the radio listener. The state index comes from getAdapterPosition, not
         * the position captured at bind.
         */
        public void handleSubmitclickedListener(final String[] selectedAnswer, final String theCorrectAnswer) {
            submit_button.setOnClickListener(v -> {
                // An empty selection means nothing was picked in this bind, so no verdict is
                // stored.
                if (!selectedAnswer[0].equals("")) {
                    McqState state = mMcqPositionsState.get(getAdapterPosition());
                    if (selectedAnswer[0].equals(theCorrectAnswer)) {
                        //right answer
                        result.setText(context.getString(R.string.right_answer));
                        //update its result in the class (result)
                        mMcqPositionsState.set(getAdapterPosition(), new McqState(true, state.checkedIdForThisPosition));
                        result.setTextColor(Color.parseColor("#2B9200"));
                    } else {
                        //wrong answer
                        result.setText(context.getString(R.string.wrong_answer));
                        result.setTextColor(Color.RED);
                        //update its result in the class (result)
                        mMcqPositionsState.set(getAdapterPosition(), new McqState(false, state.checkedIdForThisPosition));

                    }
                } else {
                    v.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Tapping the image reports the position, then opens ImageViewerActivity. The cast means
     * context must be an Activity.
     */
    class ImageViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;

        public ImageViewholder(View itemView) {
            super(itemView);
            Log.e(TAG, "ImageViewholder: ");
            image = itemView.findViewById(R.id.image_image_block);
            image.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
            Intent intent = new Intent(context, ImageViewerActivity.class);
            // The viewer receives the block's original_img URL under the key "imageFull".
            intent.putExtra("imageFull", list.get(getAdapterPosition()).original_img);

            // The transition name "image_block" pairs this ImageView with the view that has the
            // same name in the started activity, so the image animates between them.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation((Activity) context,
                            image,
                            "image_block");
            context.startActivity(intent, options.toBundle());

        }
    }


    /**
     * Behaves like ImageViewholder: only the image is clickable, and the description text only
     * displays.
     */
    class ImageTextViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView mDescription;

        public ImageTextViewholder(View itemView) {
            super(itemView);
            Log.e(TAG, "ImageTextViewholder: ");
            image = itemView.findViewById(R.id.image_image_text_block);
            mDescription = itemView.findViewById(R.id.text_image_text_block);
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("imageFull", list.get(getAdapterPosition()).original_img);

            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation((Activity) context,
                            image,
                            "image_block");
            context.startActivity(intent, options.toBundle());

        }
    }


    /**
     * Starts with its overlay showing and the PlayerView invisible. Tapping the play button
     * attaches the shared player and plays the block's media_url.
     */
    class AudioViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PlayerView playerView;
        ImageButton playtoAttach;
        LinearLayout audio_default_layout;
        PlaybackControlView controlView;
        private FrameLayout mFullScreenButton;
        ImageView exo_play;

        public AudioViewholder(@NonNull View itemView) {
            super(itemView);
            Log.e(TAG, "AudioViewholder: ");

            playerView = itemView.findViewById(R.id.audio_audio_block);
            playtoAttach = itemView.findViewById(R.id.play_ibtn_attachplayer_audio);
            audio_default_layout = itemView.findViewById(R.id.audio_default_layout);
            playtoAttach.setOnClickListener(this);

            //This make the default layout override the layout created by the player
            playerView.setVisibility(View.INVISIBLE);
            audio_default_layout.setVisibility(View.VISIBLE);

            // The controller and its fullscreen button come from the PlayerView's controller
            // layout. Audio has no fullscreen mode, so the button is hidden.
            controlView= playerView.findViewById(R.id.exo_controller);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
            mFullScreenButton.setVisibility(View.GONE);

            exo_play= controlView.findViewById(R.id.exo_play);



        }

        @Override
        public void onClick(View v) {
            // Restores the other rows and removes the last video listener first. Then this row
            // records its own overlay so the next tap elsewhere can restore it.
            returnAllMediaViewsToTheirDefaultView();
            mediaDefaultViewsList.add(audio_default_layout);
            Page.Blocks blocks = list.get(getAdapterPosition());
            audio_default_layout.setVisibility(View.INVISIBLE);
            playerView.setPlayer(player);
            playerView.setVisibility(View.VISIBLE);


            MediaSource mediaSource = buildMediaSource(Uri.parse(blocks.media_url));
            // Prepared without resetting position or state. The seekTo(0, 0) below then restarts
            // playback at the start of the first window.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
            player.seekTo(0, 0);

            // A timeout of 0 stops the controls from hiding themselves, so an audio row keeps its
            // controls showing.
            controlView.setShowTimeoutMs(0);
            if (!controlView.isVisible()){
                controlView.setVisibility(View.VISIBLE);
                // The play button is hidden because playWhenReady was already set to true above.
                exo_play.setVisibility(View.INVISIBLE);}



        }

        /**
         * Empty. Binding leaves the constructor's overlay state in place.
         */
        void onBind() {

        }

        /**
         * A progressive (non-adaptive) source fetched over HTTP with a fixed user-agent string.
         */
        private MediaSource buildMediaSource(Uri uri) {
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        }


    }


    /**
     * Like AudioViewholder, but the whole row and the play button both start playback. It prepares
     * with resetPosition set to true and leaves the controller's hide timeout unchanged.
     */
    class AudioTextViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PlayerView playerView;
        ImageButton playtoAttach;
        TextView mtextContent;
        LinearLayout audio_text_default_layout;
        PlaybackControlView controlView;
        private FrameLayout mFullScreenButton;
        ImageView exo_play;



        public AudioTextViewholder(@NonNull View itemView) {
            super(itemView);
            Log.e(TAG, "AudioTextViewholder: ");

            itemView.setOnClickListener(this);
            playerView = itemView.findViewById(R.id.audio_text_audio_block);
            playtoAttach = itemView.findViewById(R.id.play_ibtn_attachplayer_text_audio);
            audio_text_default_layout = itemView.findViewById(R.id.audio_text_default_layout);
            mtextContent = itemView.findViewById(R.id.text_text_audio_block);
            playtoAttach.setOnClickListener(this);

            //This make the default layout override the layout created by the player
            playerView.setVisibility(View.INVISIBLE);
            audio_text_default_layout.setVisibility(View.VISIBLE);


            controlView= playerView.findViewById(R.id.exo_controller);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
            mFullScreenButton.setVisibility(View.GONE);

            exo_play= controlView.findViewById(R.id.exo_play);




        }

        @Override
        public void onClick(View v) {
            returnAllMediaViewsToTheirDefaultView();
            mediaDefaultViewsList.add(audio_text_default_layout);

            Page.Blocks blocks = list.get(getAdapterPosition());
            audio_text_default_layout.setVisibility(View.INVISIBLE);
            playerView.setPlayer(player);
            playerView.setVisibility(View.VISIBLE);


            MediaSource mediaSource = buildMediaSource(Uri.parse(blocks.media_url));
            // resetPosition true starts the new source from its default position before the seek
            // below.
            player.prepare(mediaSource, true, false);
            player.setPlayWhenReady(true);
            player.seekTo(0, 0);


            if (!controlView.isVisible()){
                controlView.setVisibility(View.VISIBLE);
                exo_play.setVisibility(View.INVISIBLE);}


        }

        private MediaSource buildMediaSource(Uri uri) {
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        }


    }


    /**
     * Tapping play attaches the shared player, adds a listener for errors and buffering, and
     * chooses an HLS or a progressive source. It also wires the fullscreen button to hand playback
     * to another activity.
     */
    class VideoViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PlayerView playerView;
        ImageButton playtoAttach;
        ProgressBar progressBar;
        LinearLayout video_default_layout;
        FrameLayout  framelayoutcontainMedia;

        private FrameLayout mFullScreenButton;
        private ImageView mFullScreenIcon;
        private Dialog mFullScreenDialog;
        private long playbackPosition = 0;
        private int currentWindow = 0;
        private boolean playWhenReady = false;
        /**
         * Set to true by openFullscreenDialog and to false by closeFullscreenDialog. The dialog's
         * back handler reads it.
         */
        private boolean mExoPlayerFullscreen = false;


        public VideoViewholder(@NonNull View itemView) {
            super(itemView);
            Log.e(TAG, "AudioViewholder: ");
            playerView = itemView.findViewById(R.id.video_block);
            playtoAttach = itemView.findViewById(R.id.play_ibtn_attachplayer_video);
            progressBar = itemView.findViewById(R.id.progress_video_block);
            video_default_layout= itemView.findViewById(R.id.video_default_layout);
            framelayoutcontainMedia  = itemView.findViewById(R.id.main_media_frame);
            playtoAttach.setOnClickListener(this);

            //This make the default layout ok be on top of the layout created by the player
            playerView.setVisibility(View.INVISIBLE);
            video_default_layout.setVisibility(View.VISIBLE);






        }

        @Override
        public void onClick(View v) {
            // This also removes the previous video row's listener before videoListener is replaced
            // below. So the player holds at most one listener from this adapter.
            returnAllMediaViewsToTheirDefaultView();
            mediaDefaultViewsList.add(video_default_layout);
            Page.Blocks blocks = list.get(getAdapterPosition());
            video_default_layout.setVisibility(View.INVISIBLE);
            playerView.setPlayer(player);
            playerView.setVisibility(View.VISIBLE);


            // show playback errors and a progress bar while buffering; added before prepare, which
            // reports the first buffering state at once, to listeners already added
            videoListener = new Player.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    // Shows the playback error's message to the user and also logs the full
                    // exception.
                    Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "** ** ** onPlayerError: " + e );
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    // Buffering shows the spinner and ready hides it. Idle and ended states leave
                    // it as it was.
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_READY:
                            progressBar.setVisibility(View.GONE);
                            break;


                    }
                }
            };
            player.addListener(videoListener);


            // Example: a URL ending "index.m3u8" takes the HLS branch, and "clip.mp4" takes the
            // progressive one. A URL with text after "m3u8", such as a query string, goes to the
            // progressive branch.
            if (blocks.media_url.endsWith("m3u8")) {
                // Util.getUserAgent builds the user agent from the given name plus library and OS
                // details, and it is used only for HLS requests.
                String userAgent = Util.getUserAgent(context, "app-name");
                DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
                HlsMediaSource hlsMediaSource =  new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(Uri.parse(blocks.media_url));
                player.prepare(hlsMediaSource, true, false);
            } else {
                MediaSource mediaSource = buildMediaSource(Uri.parse(blocks.media_url));
                player.prepare(mediaSource, true, false);
            }


            player.setPlayWhenReady(true);

            // The cast assumes the PlayerView renders to a SurfaceView. A transparent format, with
            // the surface kept under the window, lets the row's other views draw over the video.
            SurfaceView surface_view = (SurfaceView) playerView.getVideoSurfaceView();
            surface_view.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surface_view.setZOrderOnTop(false);
            player.setVideoSurfaceView(surface_view);

            // Rewired on each tap so the fullscreen intent carries the URL of the block now
            // playing.
            initFullscreenButton(blocks.media_url);


        }

        // Initialize a new Dialog to enable fullscreen feature.
        private void initFullscreenDialog() {

            // A full-screen, title-less dialog. On back, it first moves the player view back into
            // the row if it is open, then closes.
            mFullScreenDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                public void onBackPressed() {
                    if (mExoPlayerFullscreen)
                        closeFullscreenDialog();
                    super.onBackPressed();
                }
            };
        }

        /**
         * On tap, sends the URL, the current position in milliseconds and the play-when-ready
         * flag. It starts the activity for a result on the Activity passed as context, under
         * PagesActivity's request code.
         */
        private void initFullscreenButton(String url) {
            PlaybackControlView controlView = playerView.findViewById(R.id.exo_controller);
            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
            mFullScreenIcon.setVisibility(View.VISIBLE);
            mFullScreenButton.setOnClickListener(v -> {
                Intent intent = new Intent(context, VideoFullscreenActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("pos", player.getCurrentPosition());
                intent.putExtra("playWhenReady", player.getPlayWhenReady());

                (      (Activity) context).startActivityForResult(intent, PagesActivity.REQUEST_CODE_FOR_FULL_SCREEN_ACT);
                // Pauses inline playback after launching. The position was already read into the
                // intent, so the value sent is the one at tap time.
                player.setPlayWhenReady(false);

            });
        }

        /**
         * A view can have only one parent, so the player view is taken out of the row before it
         * goes into the dialog. initFullscreenDialog must have run first, or mFullScreenDialog is
         * null.
         */
        private void openFullscreenDialog() {


            ((ViewGroup) playerView.getParent()).removeView(playerView);
            mFullScreenDialog.addContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_skrink));
            mExoPlayerFullscreen = true;
            mFullScreenDialog.show();
        }


        /**
         * Reverses openFullscreenDialog. The player view goes back into framelayoutcontainMedia
         * and the icon switches back to expand.
         */
        private void closeFullscreenDialog() {

            ((ViewGroup) playerView.getParent()).removeView(playerView);
            framelayoutcontainMedia.addView(playerView);
            mExoPlayerFullscreen = false;
            mFullScreenDialog.dismiss();
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_expand));

        }

        void onBind() {

        }

        private MediaSource buildMediaSource(Uri uri) {
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        }


    }

    /**
     * Receives the adapter position of a tapped text row or image.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A null listener is allowed, because every click checks for one before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Shows every overlay recorded since the last updateData again, and takes the last video
     * row's listener off the player. The list itself is emptied only by updateData.
     */
    private void returnAllMediaViewsToTheirDefaultView() {
        // Every recorded overlay is made visible again, including ones already showing, which has
        // no further effect.
        for (int i = 0; i <  mediaDefaultViewsList.size(); i++) {
            mediaDefaultViewsList.get(i).setVisibility(View.VISIBLE);
        }
        // Only the last video row's listener is tracked, and audio rows add none, so this is the
        // only listener the adapter removes.
        if (videoListener != null) {
            player.removeListener(videoListener);
        }
    }


    /**
     * Per-position MCQ state, replaced by a new instance on every change. result is null until
     * submit, then true or false. checkedIdForThisPosition is -1 until an answer is picked, and
     * null for non-mcq blocks.
     */
    public class McqState {
        public Boolean result;
        public Integer checkedIdForThisPosition;

        McqState(Boolean b, Integer i) {
            result = b;
            checkedIdForThisPosition = i;
        }
    }


}

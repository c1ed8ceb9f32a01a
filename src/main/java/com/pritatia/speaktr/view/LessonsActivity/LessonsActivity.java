/*
 * Shows the lessons of one section in a grid under a collapsing toolbar. The section id comes from
 * the intent, falling back to the last opened one. Lessons are loaded through LessonVM and handed
 * to LessonsAdapter, and taps open PagesActivity. In the free version, lesson opens are counted
 * and every other one requires either upgrading or watching a rewarded ad. The toolbar title
 * appears only when the app bar is fully collapsed.
 */
package com.pritatia.speaktr.view.LessonsActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Lesson;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.BaseActivity;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.main.JoinActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LessonsActivity extends BaseActivity {

    TextView sectionMainTitle, sectionMainDesc;
    ImageView backgroundImage;
    RecyclerView recyclerView;
    LessonsAdapter lessonsAdapter;
    GridLayoutManager gridLayoutManager;
    String sectionId;
    ProgressBar progressBar;
    LinearLayout emptyView;
    /**
     * Points at the same list the adapter holds after updateData, so click positions from the
     * adapter index into it directly.
     */
    List<Lesson.Lessons> lessonlist = new ArrayList<>();

    /**
     * Set while an ad is loaded and showing, and cleared on load failure or dismissal.
     */
    RewardedAd mRewardedAd;

    /**
     * Kept in a field because the toolbar listener reads it whenever the bar collapses.
     */
    String sectionTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);

        UISetup();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Bundle.getInt returns 0 for a missing key, so both an absent id and an explicit 0
            // fall back to the last opened section id.
            if (bundle.getInt(Constants.SECTION_ID) == 0) {
                sectionId = String.valueOf(Utilities.getLastOpenedSectionId(getApplicationContext()));
            } else {
                sectionId = String.valueOf(bundle.getInt(Constants.SECTION_ID));
            }
            sectionTitle = bundle.getString(Constants.SECTION_TITLE);
            sectionMainTitle.setText(sectionTitle);
            // The description extra is optional. Without it, the view keeps its layout text until
            // the server reply overwrites it.
            if (getIntent().getExtras().getString(Constants.SECTION_DESC) != null) {
                Spanned dspanned = Utilities.getHtmlFromText(bundle.getString(Constants.SECTION_DESC));
                sectionMainDesc.setText(dspanned);
            }
        }

        // The adapter must exist before observing, because the observer calls
        // lessonsAdapter.updateData and a cached LiveData can deliver its value as soon as observe
        // is called.
        recyclerViewSetup();

        getViewModel();

    }

    private void UISetup() {
        progressBar = findViewById(R.id.progruss_lessons);
        sectionMainTitle = findViewById(R.id.section_title_lessonactivity);
        sectionMainDesc = findViewById(R.id.section_desc_lessonactivity);
        backgroundImage = findViewById(R.id.background_lesson_image);
        emptyView = findViewById(R.id.lesson_empty_view);
        Toolbar collapsedToolbar = findViewById(R.id.lesson_toolbar);
        setSupportActionBar(collapsedToolbar);
        whenCollapsedShowTheTitle();

    }

    private void recyclerViewSetup() {
        recyclerView = findViewById(R.id.lessons_recycler);
        lessonsAdapter = new LessonsAdapter(this);
        gridLayoutManager = new GridLayoutManager(this, numberOfColumns());

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(lessonsAdapter);

    }

    /**
     * The observer fills the header and grid from the reply and installs the click handler each
     * time data arrives. The handler always reads the latest lessonlist.
     */
    private void getViewModel() {
        String language = LocaleHelper.getLanguage(this);
        LessonVM lessonVM = ViewModelProviders.of(this).get(LessonVM.class);
        lessonVM.getLessons(sectionId, language, getApplicationContext()).observe(this, lesson -> {

            // An empty lesson list hides the spinner, shows the empty view and returns early, so
            // the header keeps the values taken from the intent and no click handler is installed.
            if (lesson.data.lessons.size() <= 0) {
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            lessonlist = lesson.data.lessons;
            lessonsAdapter.updateData(lesson.data.lessons);
            progressBar.setVisibility(View.GONE);
            sectionMainTitle.setText(lesson.data.title);
            Spanned descSpanned = Utilities.getHtmlFromText(lesson.data.description);
            sectionMainDesc.setText(descSpanned);
            Picasso.get().load(lesson.data.image).placeholder(R.drawable.background_image).into(backgroundImage);
            Log.e("TAG", "getViewModel: " + lesson.data.description);

            lessonsAdapter.setOnItemClickListener(position -> {
                // A lesson opens directly when the app is not the free version, or when the stored
                // count is odd. Each direct open adds one. Example: a count of 0 is even, so the
                // dialog is shown. After a rewarded ad the count becomes 1, so the next tap opens
                // directly and raises it to 2, and the tap after that needs an ad again.
                if (!Utilities.isFreeVersion(LessonsActivity.this) || Utilities.getFreeLessonsCount(LessonsActivity.this) % 2 != 0) {
                    Utilities.setFreeLessonsCount(LessonsActivity.this, Utilities.getFreeLessonsCount(LessonsActivity.this) + 1);
                    openLesson(lessonlist.get(position).id);
                } else {
                    // The dialog offers two ways on: the premium button goes to JoinActivity, and
                    // the ads button plays a rewarded video for the tapped lesson.
                    Utilities.showOkCancelDialog(LessonsActivity.this, null, getString(R.string.show_ads_or_upgrade), getString(R.string.premium), this::goesToJoinActivity,
                            getString(R.string.show_ads), () -> {
                                showAdVideo(lessonlist.get(position).id);
                            }, true);
                }
            });

        });
    }

    private void goesToJoinActivity() {
        startActivity(new Intent(LessonsActivity.this, JoinActivity.class));
    }

    /**
     * Loads a rewarded ad behind a loading dialog, then shows it as soon as it loads. The lesson
     * opens only after the ad is closed and only if the reward callback fired during playback. A
     * load failure just closes the dialog, and nothing opens.
     */
    private void showAdVideo(int id) {
        // A one-element array so the reward callback and the dismissal callback can share a
        // mutable flag from inside anonymous classes.
        boolean[] purchased = new boolean[]{false};
        Utilities.showLoadingDialog(this);
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                        Utilities.dismissLoadingDialog();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Utilities.dismissLoadingDialog();
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mRewardedAd = null;
                                // Checked at dismissal rather than at reward time, so
                                // PagesActivity starts after the ad has left the screen. Closing
                                // early without earning the reward opens nothing and leaves the
                                // count unchanged.
                                if (purchased[0]) {
                                    // This increment makes the count odd after an ad is watched
                                    // from an even count, which lets the next tap through without
                                    // an ad.
                                    Utilities.setFreeLessonsCount(LessonsActivity.this, Utilities.getFreeLessonsCount(LessonsActivity.this) + 1);
                                    openLesson(id);
                                }
                            }
                        });

                        if (mRewardedAd != null) {
                            mRewardedAd.show(LessonsActivity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    purchased[0] = true;
                                }
                            });
                        } else {
                            Log.d("AppLog", "The rewarded ad wasn't ready yet.");
                        }

                    }
                });
    }

    /**
     * Passes the lesson id to PagesActivity as an int extra under Constants.LESSON_ID.
     */
    private void openLesson(int id) {
        Intent intent = new Intent(LessonsActivity.this, PagesActivity.class);
        intent.putExtra(Constants.LESSON_ID, id);
        startActivity(intent);
    }

    /**
     * Divides the screen width in pixels by a column width chosen by density: 1100, or 1450 when
     * density is above 3. A quotient of 0 gives 1 column, and any larger quotient gives 2.
     * Example: 1080 px wide at density 2.75 gives 1080 / 1100 = 0, so 1 column. 2560 px at density
     * 2 gives 2560 / 1100 = 2, so 2 columns.
     */
    private int numberOfColumns() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // column width in pixels, wider on high-density screens
        int widthDivider = 1100;
        if (displayMetrics.density > 3) {
            widthDivider = 1450;
        }
        int width = displayMetrics.widthPixels;
        int nColumns = width / widthDivider;
        if (nColumns < 1) return 1;
        return 2;
    }

    private void whenCollapsedShowTheTitle() {
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout_lessons);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_lessons);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow starts true, so the first callback while the bar is not fully collapsed
            // clears the title. After that, the title is only changed when the collapsed state
            // flips.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first callback, once the layout has measured the
                // bar, and cached afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset is negative while collapsing and reaches minus the full range when
                // the bar is fully collapsed. Example: a range of 400 and an offset of -400 give
                // 0, which shows the section title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(sectionTitle);
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
                    isShow = true;

                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");// hide the title while expanded
                    isShow = false;
                }
            }
        });
    }

    /**
     * Rebinding every row on return makes the adapter query Utilities.isLessonSeenBefore again, so
     * seen markers reflect lessons opened in the meantime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (lessonsAdapter != null) {
                lessonsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson_appbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The share item opens the app share flow and logs an analytics event. The home/up button
        // closes this screen.
        switch (item.getItemId()) {
            case R.id.menu_item_share_lesson_appbar:
                Utilities.shareApp(this);
                Utilities.sendLogEvent(getApplicationContext(), Constants.SHARE_FROM_LESSON_ACT_APPBAR);
                break;
            case android.R.id.home:
                finish();
                break;

        }

        // Returns true for every item, including unhandled ones, so selection is always treated as
        // consumed here.
        return true;
    }
}

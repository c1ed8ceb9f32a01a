/*
 * Reads one lesson page by page. onCreate restores the page index and sets up ads, the navigation
 * buttons and one ExoPlayer that it shares with BlocksAdapter, then observes PagesVM's LiveData.
 * Each emission replaces the page list and calls showPage, which gives the current page's blocks
 * to the adapter. nextPage and backPage move currentPage within the list; stepping past the last
 * page logs the finish and opens the result dialog. A fullscreen video reports its position back
 * through onActivityResult, and onDestroy releases the shared player.
 */
package com.pritatia.speaktr.view.PagesActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Page;
import com.pritatia.speaktr.databinding.ActivityPagesBinding;
import com.pritatia.speaktr.databinding.ResultDialogBinding;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson reader: one page of blocks at a time, with next and back.
 */
public class PagesActivity extends BaseActivity {
    /**
     * onActivityResult compares against this code; a result with any other request code leaves the
     * player alone.
     */
    public static final int REQUEST_CODE_FOR_FULL_SCREEN_ACT = 1006;
    ActivityPagesBinding bindingView;
    SimpleExoPlayer player;
    BlocksAdapter blocksAdapter;
    List<Page.Pages> pages = new ArrayList<>();
    /**
     * Zero-based index into pages, shown to the user as currentPage + 1.
     */
    int currentPage = 0;
    int lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = ActivityPagesBinding.inflate(getLayoutInflater());
        setContentView(bindingView.getRoot());
        if (savedInstanceState != null) {
            // Restoring the index before the data arrives lets the first showPage after a rotation
            // open the same page.
            currentPage = savedInstanceState.getInt(Constants.CURRNET_PAGE);
        }
        // Defaults to 0 when the intent carries no lesson id.
        lessonId = getIntent().getIntExtra(Constants.LESSON_ID, 0);
        setSupportActionBar(bindingView.pagesToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Utilities.isFreeVersion(this)) {
            bindingView.adView.loadAd(new AdRequest.Builder().build());
        } else {
            bindingView.adView.setVisibility(View.GONE);
        }

        player = new SimpleExoPlayer.Builder(this).build();
        blocksAdapter = new BlocksAdapter(this, player);
        bindingView.pageRecycler.setLayoutManager(new LinearLayoutManager(this));
        bindingView.pageRecycler.setAdapter(blocksAdapter);
        bindingView.nextPage.setOnClickListener(v -> nextPage());
        bindingView.backPage.setOnClickListener(v -> backPage());

        Utilities.setLessonSeen(this, lessonId);
        Utilities.sendLogEvent(getApplicationContext(), Constants.LESSON_OPENED);
        getViewModel();
    }

    private void getViewModel() {
        // The ViewModel survives configuration changes, so PagesVM returns the same LiveData and a
        // rotation does not fetch the lesson again.
        PagesVM pagesVM = ViewModelProviders.of(this).get(PagesVM.class);
        pagesVM.getPagesAndBlocks(LocaleHelper.getLanguage(this), String.valueOf(lessonId), getApplicationContext())
                .observe(this, page -> {
                    bindingView.progressPages.setVisibility(View.GONE);
                    getSupportActionBar().setTitle(page.data.title);
                    // A missing or empty page list shows the empty view and hides navigation;
                    // pages stays empty, so nextPage returns early.
                    if (page.data.pages == null || page.data.pages.isEmpty()) {
                        bindingView.pagesEmptyView.setVisibility(View.VISIBLE);
                        bindingView.navPages.setVisibility(View.GONE);
                        return;
                    }
                    pages = page.data.pages;
                    showPage();
                });
    }

    private void showPage() {
        blocksAdapter.updateData(pages.get(currentPage).blocks);
        // Scrolling back to 0 after swapping the blocks makes every page open at its top.
        bindingView.pageRecycler.scrollToPosition(0);
        // With 5 pages and currentPage 0, the label is formatted with 1 and 5.
        bindingView.pageNo.setText(getString(R.string.page_number, currentPage + 1, pages.size()));
    }

    private void nextPage() {
        if (pages.isEmpty()) {
            return;
        }
        // With 3 pages, indexes 0 and 1 advance; at index 2 a tap logs LESSON_FINISHED and shows
        // the result dialog instead of moving.
        if (currentPage < pages.size() - 1) {
            currentPage++;
            showPage();
        } else {
            Utilities.sendLogEvent(getApplicationContext(), Constants.LESSON_FINISHED);
            showResultDialog();
        }
    }

    private void backPage() {
        if (currentPage > 0) {
            currentPage--;
            showPage();
        }
    }

    private void showResultDialog() {
        ResultDialogBinding dialogBinding = ResultDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        // OK closes both the dialog and the activity; Cancel closes only the dialog and leaves the
        // reader on the last page.
        dialogBinding.dialogOk.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialogBinding.dialogCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOR_FULL_SCREEN_ACT && resultCode == RESULT_OK && data != null) {
            // Moves the shared player to the position the fullscreen video reached, so inline
            // playback carries on from there; a missing "pos" extra seeks to 0.
            player.seekTo(data.getLongExtra("pos", 0));
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Constants.CURRNET_PAGE, currentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is built once in onCreate and released here together with the activity.
        player.release();
    }
}

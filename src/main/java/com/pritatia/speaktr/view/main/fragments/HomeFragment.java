/*
 * Shows the course home screen: a grid of sections loaded through MainVM for the saved app
 * language, plus the course title, HTML description and background image from the same response.
 * onCreateView builds the views first, then the grid and its adapter, and only then subscribes to
 * the view model, because the observer writes into those fields. Tapping a section records it as
 * the last opened one and opens LessonsActivity for it. A floating button either shares the app
 * or, in the free version, leads to JoinActivity.
 */
package com.pritatia.speaktr.view.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.Section;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.LessonsActivity.LessonsActivity;
import com.pritatia.speaktr.view.main.JoinActivity;
import com.pritatia.speaktr.view.main.MainVM;
import com.pritatia.speaktr.view.main.SectionsAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class HomeFragment extends Fragment {
    /**
     * Package-visible shared instance, handed out by getInstance and cleared in onDestroy.
     */
    static HomeFragment homeFragment;
    private RecyclerView recyclerView;
    private SectionsAdapter sectionsAdapter;
    private ProgressBar progressBar;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the latest section list from the view model. The click listener reads it at tap time,
     * so a position always indexes the data most recently given to the adapter.
     */
    private List<Section.Sections> sectionlist;
    private TextView courseTitle, courseDesc;
    ImageView backgroundImage;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Lazily created shared instance. Later calls return the same fragment, unless an activity
     * behind (paused or stopped, such as an older Main) still holds it; the caller then gets a new
     * one. A destroyed instance is dropped.
     */
    public static HomeFragment getInstance() {

        if (homeFragment == null || homeFragment.isAdded() && !homeFragment.isResumed()) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance still held is cleared. A newer fragment created by getInstance while
        // this one was attached therefore stays shared.
        if (homeFragment == this) {
            homeFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        UISetup(view);
        recyclerViewSetup(view);
        getViewModel();

        return view;
    }

    private void UISetup(View view) {
        progressBar = view.findViewById(R.id.progruss_sections);
        courseTitle = view.findViewById(R.id.course_title);
        courseDesc = view.findViewById(R.id.course_desc);
        backgroundImage = view.findViewById(R.id.background_course_image);
        FloatingActionButton fab = view.findViewById(R.id.fab_home);
        FloatingTextButton floating_text_button = view.findViewById(R.id.floating_text_button);

        // Only one of the two buttons is ever visible. Free builds see the text button that leads
        // to JoinActivity, and other builds see the share fab.
        if (Utilities.isFreeVersion(requireContext())) {
            fab.setVisibility(View.GONE);
            floating_text_button.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.VISIBLE);
            floating_text_button.setVisibility(View.GONE);
        }

        floating_text_button.setOnClickListener(v -> {
            goesToJoinActivity();
        });
        fab.setOnClickListener(view1 -> {
            Utilities.shareApp(getActivity());
            Utilities.sendLogEvent(getActivity().getApplicationContext(), Constants.SHARE_FROM_FAB_MAINACT);
        });
    }

    private void recyclerViewSetup(View view) {
        recyclerView = view.findViewById(R.id.main_recycler);
        // Lets the RecyclerView keep its saved view state, such as scroll position, when it is
        // recreated.
        recyclerView.setSaveEnabled(true);
        sectionsAdapter = new SectionsAdapter(getActivity());
        // The column count is fixed once, from the screen width, when the view is built; see
        // numberOfColumns.
        gridLayoutManager = new GridLayoutManager(getActivity(), numberOfColumns());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(sectionsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on each resume, so the description stays white whatever colour the
        // layout set.
        courseDesc.setTextColor(Color.WHITE);
    }

    private void getViewModel() {
        String language = LocaleHelper.getLanguage(getActivity());
        MainVM mainVM = ViewModelProviders.of(this).get(MainVM.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // never writes into views of an old layout. Each emission refills the grid, hides the
        // spinner and replaces the click listener.
        mainVM.getSections(language, requireActivity().getApplicationContext()).observe(
                getViewLifecycleOwner(), section -> {
                    sectionlist = section.data.sections;
                    sectionsAdapter.updateData(sectionlist);
                    progressBar.setVisibility(View.GONE);
                    courseTitle.setText(section.data.title);
                    courseDesc.setText(Utilities.getHtmlFromText(section.data.description));
                    Picasso.get().load(section.data.image).placeholder(R.drawable.background_image).into(backgroundImage);
                    showServerMassage(language, section.meta_data.user_messages);
                    sectionsAdapter.setOnItemClickListener(position -> {
                        Intent intent = new Intent(getActivity(), LessonsActivity.class);
                        intent.putExtra(Constants.SECTION_ID, sectionlist.get(position).id);
                        intent.putExtra(Constants.SECTION_TITLE, sectionlist.get(position).title);
                        intent.putExtra(Constants.SECTION_DESC, sectionlist.get(position).description);
                        // The section id is stored before the lessons screen starts, so it is
                        // saved even if that activity is closed at once.
                        Utilities.setLastOpenedSectionId(requireActivity().getApplicationContext(), sectionlist.get(position).id);
                        startActivity(intent);

                    });
                }
        );
    }

    private void goesToJoinActivity() {
        startActivity(new Intent(requireContext(), JoinActivity.class));
        // Finishing the host activity means Back from JoinActivity does not return to this screen.
        requireActivity().finish();
    }

    private void showServerMassage(String lang, Section.User_messages user_messages) {
        if (lang.equals(Constants.ENGLISH)) {
            String msg = user_messages.en;
        } else {
            String msg = user_messages.ar;
        }
    }

    /**
     * The width in pixels is divided by a scale factor, which is larger above density 3. A
     * quotient of zero gives one column, and any other gives two. For example, 1080 px at density
     * 2.75 gives 1080 / 1100 = 0, so one column. 2560 px at density 2 gives 2560 / 1100 = 2, so
     * two columns. Even a quotient of 3 or more still yields 2.
     */
    private int numberOfColumns() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        float desity = displayMetrics.density;
        int scalefactor;
        if (desity > 3) {
            scalefactor = 1450;
        } else {
            scalefactor = 1100;
        }
        int column = widthPixels / scalefactor;
        if (column < 1) {
            column = 1;
        } else {
            column = 2;
        }
        return column;
    }

}

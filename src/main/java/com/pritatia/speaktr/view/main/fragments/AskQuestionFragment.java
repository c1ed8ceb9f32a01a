package com.pritatia.speaktr.view.main.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.util.Constants;

public class AskQuestionFragment extends Fragment {
    private static AskQuestionFragment askQuestionFragment;

    public AskQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Returns one shared instance. It is created on the first call and kept in a static field, so
     * later calls get that same fragment object, unless an activity behind (paused or stopped,
     * such as an older Main) still holds it; the caller then gets a new one.
     */
    public static AskQuestionFragment getInstance() {
        if (askQuestionFragment == null || askQuestionFragment.isAdded() && !askQuestionFragment.isResumed()) {
            askQuestionFragment = new AskQuestionFragment();
        }
        return askQuestionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ask_question, container, false);

        LinearLayout mAskLayout = view.findViewById(R.id.askmsg_layout);

        mAskLayout.setOnClickListener(v -> {

            // The analytics bundle holds one string entry under "ask_question_clicked". It is
            // logged as SELECT_CONTENT before the support page is opened.
            Bundle bundle = new Bundle();
            bundle.putString(Constants.ASK_QUESTION_CLICKED, Constants.ASK_QUESTION_CLICKED);
            FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            // ACTION_VIEW passes the link to whichever installed app handles http URLs.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://chat.example/support/")));

        });
        return view;
    }
}

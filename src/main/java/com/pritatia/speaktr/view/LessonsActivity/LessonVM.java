/*
 * Keeps one lesson list LiveData per screen, so a configuration change reuses the existing request
 * instead of calling ServiceRepo again.
 */
package com.pritatia.speaktr.view.LessonsActivity;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pritatia.speaktr.data.model.Lesson;
import com.pritatia.speaktr.data.remote.ServiceRepo;

public class LessonVM extends ViewModel {

    private LiveData<Lesson> mCurrent;

    public LiveData<Lesson>  getLessons(String id, String language, Context context) {
        // Only the first call reaches the repository. Later calls return the cached LiveData even
        // if id or language differ.
        if (mCurrent == null) {
            mCurrent = ServiceRepo.getInstance().getLessons(id,language,context);
        }
        return mCurrent;
    }
}

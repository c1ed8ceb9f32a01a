/*
 * Caches the lesson's LiveData on the first call, so later calls, including those after a
 * rotation, reuse it. The arguments of later calls are ignored, which ties one ViewModel to one
 * lesson.
 */
package com.pritatia.speaktr.view.PagesActivity;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pritatia.speaktr.data.model.Page;
import com.pritatia.speaktr.data.remote.ServiceRepo;

public class PagesVM extends ViewModel {

    private LiveData<Page> mCurrent;

    public LiveData<Page> getPagesAndBlocks(String language, String lessonId, Context context) {
        if (mCurrent == null) {
            mCurrent = ServiceRepo.getInstance().getPagesAndBlocks(language, lessonId, context);
        }
        return mCurrent;
    }
}

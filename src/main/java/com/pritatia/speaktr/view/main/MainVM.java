/*
 * Caches the section LiveData from ServiceRepo. The first call fetches for the given language, and
 * later calls return that same LiveData, ignoring a different lang or context.
 */
package com.pritatia.speaktr.view.main;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pritatia.speaktr.data.model.Section;
import com.pritatia.speaktr.data.remote.ServiceRepo;

public class MainVM extends ViewModel {
    private LiveData<Section> mCurrent;

    public LiveData<Section> getSections(String lang, Context context)
    {
        if(mCurrent == null)
        {
            mCurrent = ServiceRepo.getInstance().getSections(lang, context);
        }
        return mCurrent;
    }
}

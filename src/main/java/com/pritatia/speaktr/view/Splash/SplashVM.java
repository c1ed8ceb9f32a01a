/*
 * A thin ViewModel that forwards the token request to the ServiceRepo singleton and returns
 * nothing to the caller.
 */
package com.pritatia.speaktr.view.Splash;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.pritatia.speaktr.data.remote.ServiceRepo;

public class SplashVM extends ViewModel {
    public void getToken(Context context)
    {
        ServiceRepo.getInstance().getToken(context);
    }

}

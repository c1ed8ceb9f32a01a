/*
 * A thin ViewModel with no state: it passes the new course and a context to the ServiceRepo
 * singleton and returns its LiveData of the Section reply.
 */
package com.pritatia.speaktr.view.CreateCourse;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pritatia.speaktr.data.model.NewCourse;
import com.pritatia.speaktr.data.model.Section;
import com.pritatia.speaktr.data.remote.ServiceRepo;

public class CourseVM extends ViewModel {

    public LiveData<Section> createCourse(NewCourse newCourse, Context context) {
        return ServiceRepo.getInstance().createCourse(newCourse, context);
    }
}

package com.pritatia.speaktr.view.CreateCourse;

import androidx.lifecycle.ViewModel;

public class CourseVM extends ViewModel {
}

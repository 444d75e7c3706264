package com.norveza.beyond.viewmodel;

import com.norveza.beyond.model.BaseObject;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.view.BaseView;

/**
 * View model of a page without data of its own.
 */
public class BaseViewModel extends MvvmBaseViewModel<BaseObject, BaseView> {
}

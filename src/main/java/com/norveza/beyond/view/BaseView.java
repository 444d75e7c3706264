package com.norveza.beyond.view;

import com.norveza.beyond.model.BaseObject;
import com.norveza.beyond.mvvm.MvvmBaseView;

/**
 * View of a page without data of its own.
 */
public interface BaseView extends MvvmBaseView<BaseObject> {
}

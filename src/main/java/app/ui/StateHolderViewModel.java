/*
 * ViewModel exposing a repository and a MutableLiveData as public fields, unset here.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class StateHolderViewModel extends ViewModel {
    public AnalyticsHolder repository;
    public MutableLiveData observer;
}

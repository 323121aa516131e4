/*
 * ViewModel carrying four LiveData holders and one content holder; none is initialized here, so
 * each starts as null.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ScreenViewModel extends ViewModel {
    public MutableLiveData errorData;
    public MutableLiveData loadingData;
    public MutableLiveData resultData;
    public MutableLiveData stateData;
    public AdClientHolder content;
}

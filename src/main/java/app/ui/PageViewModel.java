/*
 * Holds ten LiveData streams for a page screen: page data, error, loading, success, empty,
 * refresh, retry, navigation, event and checkout. Observers read these streams and other code
 * posts to them, but this class sets none of them itself. Each stream starts with no value, so
 * observers get nothing until a value is set. The fields are raw MutableLiveData, so any object
 * can be stored and readers must cast what they receive.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PageViewModel extends ViewModel {
    /**
     * Evaluates to the simple class name, PageViewModel, once per instance.
     */
    public final String tag = PageViewModel.class.getSimpleName();
    public final MutableLiveData pageData = new MutableLiveData();
    public final MutableLiveData errorData = new MutableLiveData();
    public final MutableLiveData loadingData = new MutableLiveData();
    public final MutableLiveData successData = new MutableLiveData();
    public final MutableLiveData emptyData = new MutableLiveData();
    public final MutableLiveData refreshData = new MutableLiveData();
    public final MutableLiveData retryData = new MutableLiveData();
    public final MutableLiveData navigationData = new MutableLiveData();
    public final MutableLiveData eventData = new MutableLiveData();
    /** Takes ResponseCallback7's result when the checkout request fails on the network. */
    public final MutableLiveData checkOutData = new MutableLiveData();

    /**
     * Only five of the ten LiveData fields have static accessors. The others are reached through
     * the public fields.
     */
    public static final MutableLiveData getEmptyData(PageViewModel viewModel) {
        return viewModel.emptyData;
    }

    /**
     * Each static accessor returns the instance's own field. Posting through the result therefore
     * reaches that view model's observers.
     */
    public static final MutableLiveData getSuccessData(PageViewModel viewModel) {
        return viewModel.successData;
    }

    public static final MutableLiveData getLoadingData(PageViewModel viewModel) {
        return viewModel.loadingData;
    }

    public static final MutableLiveData getErrorData(PageViewModel viewModel) {
        return viewModel.errorData;
    }

    public static final MutableLiveData getPageData(PageViewModel viewModel) {
        return viewModel.pageData;
    }

    public final String getTag() {
        return this.tag;
    }
}

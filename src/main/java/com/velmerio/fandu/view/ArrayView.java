package com.velmerio.fandu.view;

import java.util.List;

/**
 * List screen contract: presenters hand over one page of rows with the total count, and show or
 * hide the progress indicator around a request.
 */
public interface ArrayView<T> {

    void addNews(List<T> list, int allCount);

    void showProgress();

    void hideProgress();

    /**
     * Asks the screen to request its next page.
     */
    void loadData();
}

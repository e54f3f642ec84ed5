/*
 * Requests keyword suggestions for the search box: fetchHints sends the keyword and a fixed
 * encoding parameter to the suggestion URL as a plain request, and subscribes the presenter's
 * callback to the result.
 */
package com.dormerio.search;

import com.base.device.ApiClient;
import com.base.request.subscriber.GsonSubscriber;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.model.ExtraBaseModel;
import com.dormerio.third.taobao.SearchHintBean;

import java.util.HashMap;

/**
 * 搜索入口Model
 */
public class SearchModel extends ExtraBaseModel<ISearchContract.Presenter> implements ISearchContract.Model {

    public SearchModel(ISearchContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchHints(String keyword, GsonSubscriber<SearchHintBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "utf-8");
        // Appending an empty string turns a null keyword into the text "null" instead of passing
        // null.
        params.put("q", keyword + "");

        ApiClient.getInstance()
                .requestPlain(WebUrls.suggestUrl(), params)
                .subscribe(callback);
    }
}

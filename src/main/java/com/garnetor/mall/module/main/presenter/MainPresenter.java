/*
 * Tells the server the diary has been read for the current member, and fetches the diary-read flag
 * for the main screen's message dot. The fetched flag is also cached in diaryReadBean for later
 * reads.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.MainView;
import com.garnetor.mall.module.main.entity.DiaryReadBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class MainPresenter extends KBasePresenter<MainView> {
    /**
     * The last flag data from getdiaryReadFlag. It is null until that call succeeds and is never
     * changed by diaryRead.
     */
    private DiaryReadBean diaryReadBean;

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * Calls diaryReadSuccess only when both status 200 and code 0 come back. The response data is
     * ignored.
     */
    public void diaryRead(){
        ModuleMainApiManager.diaryRead(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {

                    view.diaryReadSuccess();
                }
            }
        });
    }

    public void getdiaryReadFlag(){
        ModuleMainApiManager.getdiaryRead(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {

                    // The cache is set before the view is told, so view code that calls
                    // getDiaryReadBean during the callback sees the new value. A null data object
                    // is passed on as is.
                    setDiaryReadBean(response.body().getData());
                    view.setIPDiaryMsgDotVisiable(response.body().getData());
                }
            }
        });
    }

    public DiaryReadBean getDiaryReadBean() {
        return diaryReadBean;
    }

    public void setDiaryReadBean(DiaryReadBean diaryReadBean) {
        this.diaryReadBean = diaryReadBean;
    }
}

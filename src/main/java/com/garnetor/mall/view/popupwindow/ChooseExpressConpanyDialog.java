/*
 * A bottom popup that fetches express company names and lets the user tap one. The tapped name
 * goes to the callback and the popup closes. The name passed to the constructor is marked with a
 * checked icon by the inner adapter through string equality.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.net.JsonCallback;

import java.util.List;

public class ChooseExpressConpanyDialog extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_express_company)
    RecyclerView rcvExpressCompany;
    ExpressCompanyAdapter expressCompanyAdapter;
    private final String expressName;
    private final ChoosedCallBack choosedCallBack;

    public ChooseExpressConpanyDialog(Context context, String expressName, ChoosedCallBack choosedCallBack) {
        super(context);
        this.expressName = expressName;
        this.choosedCallBack = choosedCallBack;
    }

    public interface ChoosedCallBack {
        void onChoosed(String company);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcvExpressCompany.setLayoutManager(linearLayoutManager);
        expressCompanyAdapter = new ExpressCompanyAdapter(expressName);
        expressCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped name is read from the adapter data by position.
                String data = (String) adapter.getData().get(position);
                // With a null callback, a tap neither reports anything nor closes the popup.
                if (choosedCallBack != null) {
                    choosedCallBack.onChoosed(data);
                    dismiss();
                }
            }
        });
        rcvExpressCompany.setAdapter(expressCompanyAdapter);
        // The list stays empty until a response with code 0 arrives; any other code leaves it
        // empty.
        ModuleOrderApi.getExpressList(new JsonCallback<BQJResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<List<String>>> response) {
                if (response.body().getCode() == 0) {
                    expressCompanyAdapter.setNewData(response.body().getData());
                    expressCompanyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_express_company;
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }

    /**
     * An inner class that keeps the current choice for the check icons.
     */
    class ExpressCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private final String chooseExpress;

        public ExpressCompanyAdapter(String expressName) {
            super(R.layout.item_express_company);
            this.chooseExpress = expressName;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tv_company_name);
            ImageView imageView = helper.getView(R.id.img_check);
            textView.setText(item);
            // The match is exact and case-sensitive. A null expressName matches nothing, so every
            // row shows unchecked.
            if (item.equals(chooseExpress)) {
                imageView.setImageResource(R.mipmap.ic_checked);
            } else {
                imageView.setImageResource(R.mipmap.ic_unchecked);
            }
        }
    }
}

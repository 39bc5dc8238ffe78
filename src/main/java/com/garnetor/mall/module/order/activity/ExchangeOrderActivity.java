/*
 * Shows the member's orders in the "refund_applied" status page by page, with pull-to-refresh and
 * load-more, and routes taps on each row's three buttons by their current label text. pageIndex is
 * shared state: refresh resets it, load-more advances it, and setDataUI reads it to choose between
 * replacing the list and appending to it. The button handlers open detail, logistics or refund
 * screens or the chat screen, or confirm through a dialog before calling the presenter. The
 * express-number dialog can start a QR scanner, and its result returns through onActivityResult,
 * where it is posted on EventBus and sent for express company lookup.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.QRCodeEvent;
import com.garnetor.mall.module.order.adapter.OrderListAdapter;
import com.garnetor.mall.module.order.contact.ExchangeOrderView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.bean.PutReOrder;
import com.garnetor.mall.old.bean.PutTuiHuanBean;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.InputExpressDialog;
import com.v5kf.client.lib.V5ClientAgent;

import org.simple.eventbus.EventBus;

public class ExchangeOrderActivity extends KBaseActivity<ExchangeOrderPresenter> implements ExchangeOrderView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Created in initView, so it must not be used before initView runs.
	 */
	OrderListAdapter orderListAdapter = null;
	@BindView(R.id.ordreturn_rv)
	RecyclerView ordreturnRv;
	@BindView(R.id.ordreturn_cf)
	SwipeRefreshLayout ordreturnCf;
	/**
	 * The page to request; 1 is the first page. onRefresh and refreshDataUI set it back to 1,
	 * onLoadMoreRequested raises it before requesting, and setDataUI treats 1 as "replace the
	 * list".
	 */
	private int pageIndex = 1;
	@BindView(R.id.order_search)
	ImageView orderSearch;
	/**
	 * Marks the scanner started from the express dialog, so onActivityResult can tell its result
	 * apart from others.
	 */
	private final static int REQUEST_CODE = 10001;
	public static void launchActivity(Activity ctx) {
		Intent i = new Intent(ctx, ExchangeOrderActivity.class);
		ctx.startActivity(i);
	}

	/**
	 * Dispatches on the visible label, so these strings must match exactly what the adapter writes
	 * on the button; any other label does nothing. Several cases read getGoodsList().get(0), which
	 * expects at least one goods entry.
	 */
	private void button1Click(String text, OrderBean.RowsBean oderItem) {
		switch (text) {
			// Both labels open the same input dialog for the first goods entry's refund id.
			case "填写快递":
			case "修改退货单号":
				showWirteExpressDialog(oderItem.getGoodsList().get(0).getRefundId());
				break;
			case "查看详情":
				RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(ExchangeOrderActivity.this,oderItem.getOrderId());
				break;
			case "申请退款":
				RefundOrChangeActivity.jumpRefundOrChangeActivity(ExchangeOrderActivity.this, oderItem.getOrderId(), oderItem.getStatus(), oderItem.getOrderCode(), oderItem.getGoodsList().get(0));
				break;
			case"维权中":
				ToastUtils.showShortToast(ExchangeOrderActivity.this,"商家正在确认中，请耐心等待");
				break;
			case"退款中":
				ToastUtils.showShortToast(ExchangeOrderActivity.this,"卖家已确认，请耐心等待");
				break;
			case"联系客服":
				V5ClientAgent.getInstance().startV5ChatActivity(ExchangeOrderActivity.this);
				break;
			case"确认收货":
				new BQJDialog(ExchangeOrderActivity.this).setTitle("确认收货").setMessage("检查商品完好后请确认收货哦！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
					@Override
					public void onYesClick() {
						presenter.receiver(oderItem.getOrderId());
					}

					@Override
					public void onNoClick() {

					}
				}).show();
				break;

		}
	}

	/**
	 * Only the chat label is handled for the third button; any other text is ignored.
	 */
	private void button3Click(String text, OrderBean.RowsBean rowsBean) {
		switch (text) {
			case "联系客服":
				V5ClientAgent.getInstance().startV5ChatActivity(ExchangeOrderActivity.this);
				break;

		}
	}

	private void button2Click(String text, OrderBean.RowsBean rowsBean) {
		switch (text) {
			case "取消售后":

				// The token comes from the "marco" preferences file and is "" when none is
				// stored.
				String token = (String) SharedPreferencesHelper.getInstance(ExchangeOrderActivity.this, "marco").getValue("token", "");
				// The body is built from the first goods entry when the label is tapped, but it is
				// turned into JSON and sent only if the dialog is confirmed.
				PutTuiHuanBean putTuiHuanBean=new PutTuiHuanBean();
				putTuiHuanBean.setGoodsId(rowsBean.getGoodsList().get(0).getGoodsId());
				putTuiHuanBean.setOrderId(rowsBean.getOrderId());
				putTuiHuanBean.setOrderGoodsId(rowsBean.getGoodsList().get(0).getId());
				putTuiHuanBean.setAccess_token(token);

				new BQJDialog(ExchangeOrderActivity.this).setTitle("取消售后").setMessage("取消售后将无法申请退换！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
					@Override
					public void onYesClick() {
						presenter.cancleAfterMarket(new Gson().toJson(putTuiHuanBean));
					}

					@Override
					public void onNoClick() {

					}
				}).show();

				break;
			case "查看物流":
				LogisticsActivity.jumpLogisticsActivity(ExchangeOrderActivity.this,rowsBean.getOrderId());
				break;
		}
	}

	@Override
	protected void initView() {
		initToolBar(true, "退换货");
		ordreturnCf.setColorSchemeColors(getResources().getColor(R.color.colormain));
		ordreturnCf.setOnRefreshListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		ordreturnRv.setLayoutManager(manager);
		orderListAdapter = new OrderListAdapter(1,this);
		// Shown by the adapter whenever it holds no rows, including after an empty first page.
		EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_order).title("sorry~你已经没有订单了~").build();
		orderListAdapter.setEmptyView(emptyView);
		// Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
		// to its end.
		orderListAdapter.setOnLoadMoreListener(this, ordreturnRv);
		ordreturnRv.setAdapter(orderListAdapter);
		orderSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderSearchActivity.jumpOrderSearchActivity(ExchangeOrderActivity.this);
			}
		});
		orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// A position that yields no row is skipped before the switch.
				OrderBean.RowsBean rowsBean = (OrderBean.RowsBean) adapter.getItem(position);
				if (rowsBean == null) return;
				switch (view.getId()) {
					case R.id.ordfritem_btn1:
						// For these ids the tapped view is the button itself, so the label read
						// here is the text the adapter set for that row.
						button1Click(((TextView) view.findViewById(R.id.ordfritem_btn1)).getText().toString(), rowsBean);
						break;
					case R.id.ordfritem_btn2:
						button2Click(((TextView) view.findViewById(R.id.ordfritem_btn2)).getText().toString(), rowsBean);
						break;
					case R.id.ordfritem_btn3:
						button3Click(((TextView) view.findViewById(R.id.ordfritem_btn3)).getText().toString(), rowsBean);
						break;
					// A tap on the row area opens the same details page as the "查看详情" label.
					case R.id.ordfritem_rl:
						RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(ExchangeOrderActivity.this,rowsBean.getOrderId());
						break;

					default:
						break;
				}
			}
		});
	}

	/** 填写订单快递号 */
	private void showWirteExpressDialog(String refundId) {
		InputExpressDialog inputExpressDialog = new InputExpressDialog(ExchangeOrderActivity.this, new InputExpressDialog.OnSubmitBtnClickListenner() {
			@Override
			public void onSubmit(String expressCompanyName, String orderSendCode) {
				PutReOrder putOrder = new PutReOrder();
				putOrder.setExpressName(expressCompanyName);
				putOrder.setRefundId(refundId);
				putOrder.setSendcode(orderSendCode);
				// The express company, the refund id and the tracking code are sent together as
				// one JSON body.
				presenter.writeExpress(new Gson().toJson(putOrder));
			}

			@Override
			public void onScanQrCode() {
				Intent intent = new Intent(ExchangeOrderActivity.this,ScanQrCodeActivity.class);
				// The result comes back through onActivityResult, matched by REQUEST_CODE.
				startActivityForResult(intent,REQUEST_CODE);
			}
		});
		new XPopup.Builder(this)
				.asCustom(inputExpressDialog)
				.show();
	}

	@Override
	protected void initData() {
		// The first load uses pageIndex's initial value of 1, so setDataUI replaces the list.
		presenter.getOrderListByStatus("refund_applied", pageIndex);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_exchange_order_legacy;
	}

	@Override
	public ExchangeOrderPresenter initPresenter() {
		return new ExchangeOrderPresenter(this);
	}

	@Override
	public void setDataUI(OrderBean orderBean) {
		// A null result returns before the refresh indicator is cleared and leaves the list as it
		// is.
		if (orderBean == null) {
			return;
		}
		if (ordreturnCf.isRefreshing()) {
			ordreturnCf.setRefreshing(false);
		}
		if (pageIndex == 1) {
			if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
				// 20 rows count as a full page. For example, 12 rows on page 1 are shown and
				// load-more is turned off. Exactly 20 keeps it on, so scrolling to the end
				// requests page 2, and if that page is empty it ends at the loadMoreEnd in the
				// else branch below.
				if (orderBean.getRows().size() < 20) {
					orderListAdapter.loadMoreEnd();
					orderListAdapter.setNewData(orderBean.getRows());
					orderListAdapter.setEnableLoadMore(false);
				} else {
					orderListAdapter.setNewData(orderBean.getRows());
					orderListAdapter.setEnableLoadMore(true);
				}
			} else {
				// An empty first page clears the old rows and shows the end of the list.
				orderListAdapter.setNewData(null);
				orderListAdapter.loadMoreEnd();
			}
			orderListAdapter.notifyDataSetChanged();
		} else {
			// Clears the adapter's loading state before deciding whether more pages may follow.
			orderListAdapter.loadMoreComplete();
			if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
				// A later page with fewer than 20 rows marks the end, but its rows are still
				// appended below.
				if (orderBean.getRows().size() < 20) {
					orderListAdapter.loadMoreEnd();
				}
				orderListAdapter.addData(orderBean.getRows());
				orderListAdapter.notifyDataSetChanged();
			} else {
				// An empty later page only marks the end. pageIndex keeps its raised value until a
				// refresh resets it.
				orderListAdapter.loadMoreEnd();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE){
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					return;
				}
				// Type 1 carries the decoded text and type 2 means the scan failed; any other type
				// is ignored.
				if (bundle.getInt("result_type") == 1) {
					String result = bundle.getString("result_string");
					// The decoded text goes to EventBus subscribers as a QRCodeEvent and is also
					// sent to the presenter to look up the express company.
					EventBus.getDefault().post(new QRCodeEvent(result));
					presenter.getExpressCompanyByCode(result);
				} else if (bundle.getInt("result_type") == 2) {
					ToastUtils.showShortToast(ExchangeOrderActivity.this,"解析二维码失败");
				}
			}
		}
	}

	@Override
	public void refreshDataUI() {
		// The view callback for reloading; it does the same as a pull-to-refresh.
		pageIndex = 1;
		presenter.getOrderListByStatus("refund_applied", pageIndex);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		presenter.getOrderListByStatus("refund_applied", pageIndex);
	}

	@Override
	public void onLoadMoreRequested() {
		// Raised before the request, so after page 1 the first load-more asks for page 2.
		pageIndex++;
		presenter.getOrderListByStatus("refund_applied", pageIndex);
	}
}

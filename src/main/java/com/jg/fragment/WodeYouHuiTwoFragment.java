/*
 * Shows the user's coupons of another state in a RecyclerView, every row carrying one fixed status
 * label, loaded with GetUserCheapTwo instead of the call WodeYouHuiThereFragment uses. doBusiness
 * builds the adapter and loads through getData1; both retry views call getData. Each response sets
 * the network-error layout, the empty layout and the adapter's data. byc_network_layout is bound
 * by the binding class and set to null by unbind, and every callback returns early when it is
 * null, so a response that arrives after onDestroyView leaves the views untouched.
 */
package com.jg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.LoginActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.CheapNow;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WodeYouHuiTwoFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recyckerView2)
    RecyclerView recyckerView1;
    @BindView(R.id.no_intenet_tryagain)
    TextView noIntenetTryagain;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    /**
     * Bound here and reassigned with findViewById in initView; unbind sets it to null, and the
     * callbacks read that null as a sign the view is gone.
     */
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    /**
     * Not bound, so it is set only in initView and unbind leaves it as is.
     */
    RelativeLayout no_intenet_layout;
    private BaseQuickAdapter<CheapNow> adapter;
    private SimpleDialog simpleDialog;
    Unbinder unbinder;
    private List<CheapNow> cheapNowList=new ArrayList<>();
    private View singleView;
    /**
     * Inflates only on the first call and caches the result in singleView; later calls return that
     * same View.
     */
    @Override protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        if (singleView==null){
            singleView = inflater.inflate(R.layout.fragment_new_che_you_hui, container, false);
        }

        return singleView;
    }

    /**
     * Gives the list a vertical linear layout and a fixed size, so adapter changes don't trigger
     * re-measuring, then looks up the two status layouts.
     */
    @Override protected void initView(View view) {

        recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        byc_network_layout = (LinearLayout) view.findViewById(R.id.byc_network_layout);
        no_intenet_layout = (RelativeLayout) view.findViewById(R.id.no_intenet_layout);
    }

    @Override protected void doBusiness() {


        // The adapter starts with null data; rows appear only once a successful response calls
        // setNewData.
        adapter=new BaseQuickAdapter<CheapNow>(R.layout.my_cheap,null) {
            @Override protected void convert(BaseViewHolder helper, CheapNow bean) {
                helper.setText(R.id.cheap_content, bean.getName());
                helper.setText(R.id.cheap_name, bean.getContent());
                // The price gets a yen sign prefix, e.g. a price of 15 renders as ¥15.
                helper.setText(R.id.cheap_price, "¥" + bean.getPrice());
                helper.setText(R.id.cheap_time_start, bean.getValidityup());
                helper.setText(R.id.cheap_time_end, bean.getValiditydown());

                TextView cheap_effect = helper.getView(R.id.cheap_effect);
                // Every row shows this same status text whatever the coupon holds.
                cheap_effect.setText("已使用");
            }
        };
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Called last so the adapter field is set before any response can reach setNewData.
        getData1();
    }

    /**
     * First-load path: successful() is checked before code 2, so a successful response never
     * reaches the login branch; code 2 opens LoginActivity and finishes the host, and any other
     * failure shows the server msg in a short toast.
     */
    private void getData1() {
        okHttpService.GetUserCheapTwo(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<CheapNow>>>() {
            @Override public void onError(Call call, Exception e, int requestId) {
                Notice.InetErrorNotice(e.toString());
                // A null here means unbind has run in onDestroyView, so the error layout is not
                // touched.
                if (byc_network_layout == null) return;
                byc_network_layout.setVisibility(View.VISIBLE);
            }

            @Override public void onResponse(Wappper<List<CheapNow>> cheapNowWappper, int requestId) {
                Notice.InetSuccedNotice(cheapNowWappper.msg);
                // Same guard before any branch, so after onDestroyView even the login redirect is
                // skipped.
                if (byc_network_layout == null) return;
                if (cheapNowWappper.successful()) {
                    byc_network_layout.setVisibility(View.GONE);
                    cheapNowList = cheapNowWappper.data;
                    Notice.InetSuccedNotice(cheapNowWappper.msg + "sdf" + cheapNowList.size() + "类似的街坊邻居" + cheapNowList.toString());
                    // A list with entries hides the empty layout and replaces the adapter's rows;
                    // an empty one (size 0) keeps the earlier rows and shows the empty layout.
                    if (cheapNowList.size() > 0) {
                        no_intenet_layout.setVisibility(View.GONE);
                        adapter.setNewData(cheapNowList);
                    } else {
                        no_intenet_layout.setVisibility(View.VISIBLE);
                    }
                } else if (cheapNowWappper.code==2) {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    // Finishing the host removes it from the back stack, so Back from the login
                    // screen does not return to this list.
                    getActivity().finish();
                }else {
                    showToast(cheapNowWappper.msg);
                }

            }
        });
    }
    /**
     * Retry path: same request and guards as getData1, plus a long toast on an empty list; it has
     * no code 2 branch, so that case falls through to the toast of msg.
     */
    private void getData() {
        okHttpService.GetUserCheapTwo(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<CheapNow>>>() {
            @Override public void onError(Call call, Exception e, int requestId) {
                Notice.InetErrorNotice(e.toString());
                if (byc_network_layout == null) return;
                byc_network_layout.setVisibility(View.VISIBLE);
            }

            @Override public void onResponse(Wappper<List<CheapNow>> cheapNowWappper, int requestId) {
                Notice.InetSuccedNotice(cheapNowWappper.msg);
                if (byc_network_layout == null) return;
                if (cheapNowWappper.successful()) {
                    byc_network_layout.setVisibility(View.GONE);
                    cheapNowList = cheapNowWappper.data;
                    Notice.InetSuccedNotice(cheapNowWappper.msg + "sdf" + cheapNowList.size() + "类似的街坊邻居" + cheapNowList.toString());
                    if (cheapNowList.size() > 0) {
                        no_intenet_layout.setVisibility(View.GONE);
                        adapter.setNewData(cheapNowList);
                    } else {
                        showToastLong("暂无优惠劵");
                        no_intenet_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(cheapNowWappper.msg);
                }
            }
        });
    }

    /**
     * Required by the listener interface; the body is empty, so a tap on a row has no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which the request callbacks check before
        // touching views.
        unbinder.unbind();
    }

    /**
     * Both retry views run the same request through getData.
     */
    @OnClick({R.id.no_intenet_tryagain, R.id.network_try_again}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_intenet_tryagain:
                getData();
                break;
            case R.id.network_try_again:
                getData();
                break;
        }
    }
}

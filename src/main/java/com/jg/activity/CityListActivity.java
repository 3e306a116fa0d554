/*
 * Lets the user pick a city from a list supplied by the server, and returns that city to the
 * caller. onCreate requests the list, turns each name and its pinyin into a CityItem, and shows
 * contactList through a CityAdapter. Each change to the search box starts a SearchListTask. The
 * task filters a copy of contactList off the UI thread, then swaps the adapter and records the
 * mode in inSearchMode and the matches in filterList. A tap on a row reads from whichever list
 * backs the current adapter, stores the name in Constant.ChooseCity and finishes with result code
 * 3.
 */
package com.jg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.adapter.CityAdapter;
import com.jg.beam.City;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.CityItem;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.views.cityweiget.ContactItemInterface;
import com.jg.views.cityweiget.ContactListViewImpl;
import com.jg.views.cityweiget.PinYin;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 城市筛选界面
 */

public class CityListActivity extends Activity implements TextWatcher, View.OnClickListener {

    /**
     * SearchListTask is an inner class, and it uses this reference as the context when it builds
     * adapters.
     */
    private Context context_ = this;
    private static final String TAG = "MainActivity2";

    // the main list view
    private ContactListViewImpl listview;

    private ImageView iv_left_operate;
    private TextView tv_title;
    private RelativeLayout rl;
    private String cityname;
    private RelativeLayout city_root_view;
    private LinearLayout city_list_now_layout;

    private TextView locition_cityname;

    // the edit text work as a filter for the main list view
    private EditText searchBox;

    /**
     * Guards the swap of inSearchMode and filterList in SearchListTask.onPostExecute.
     */
    private Object searchLock = new Object();
    private String searchString;

    // view state
    boolean inSearchMode = false;

    /**
     * Full city list. It starts empty and is filled once by the city-list response; after that it
     * is only read and copied.
     */
    List<ContactItemInterface> contactList = new ArrayList<>();
    /**
     * Holds the matches from the latest finished search. Each task replaces this list rather than
     * changing it.
     */
    List<ContactItemInterface> filterList;

    /**
     * Holds the most recent search task, so that a newer keystroke can cancel it before it
     * delivers stale results.
     */
    private SearchListTask curSearchTask = null;
    private OKHttpService okHttpService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citylist);
        // getExtras() must be non-null here, so the caller has to start this activity with extras.
        cityname = getIntent().getExtras().getString("cityname");
        locition_cityname = (TextView) findViewById(R.id.locition_cityname);

        city_root_view = (RelativeLayout) findViewById(R.id.city_root_view);

        city_list_now_layout = (LinearLayout) findViewById(R.id.city_list_now_layout);


        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择城市");
        iv_left_operate = (ImageView) findViewById(R.id.iv_left_operate);
        rl = (RelativeLayout) findViewById(R.id.rl);


        //返回监听
        iv_left_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard tied to the search box, then finishes without setting a
                // result.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                finish();
            }
        });

        // Shows the located city when one is known, and a location-failed message otherwise.
        if (StringUtils.isNoEmptyString(Constant.MapLocationCity)) {
            locition_cityname.setText(Constant.MapLocationCity);
        } else {
            locition_cityname.setText("定位失败");
        }

        // Created before any search task can run, because each task replaces this list with its results.
        filterList = new ArrayList<ContactItemInterface>();

        // The return value is ignored, because the list is only shown from inside the response
        // callback.
        getSampleContactList();

        listview = (ContactListViewImpl) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Must match the list that backs the current adapter so that positions line up. In
                // search mode, position 0 is the first match, not the first city.
                final List<ContactItemInterface> displayList = inSearchMode ? filterList : contactList;

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                Constant.ChooseCity = displayList.get(position).getDisplayInfo();
                Log.i("result", "传人的值是：" + Constant.ChooseCity);
                Intent intent = new Intent();
                intent.putExtra("key", Constant.ChooseCity);
                // Returns result code 3 with the city name under the extra "key". The same name
                // also stays in Constant.ChooseCity.
                setResult(3, intent);
                finish();
            }
        });

        searchBox = (EditText) findViewById(R.id.input_search_query);
        searchBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview.HideListV();
            }
        });
        searchBox.addTextChangedListener(this);
        city_root_view.setOnClickListener(this);

        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tv_title.setTextColor(Color.WHITE);
        iv_left_operate.setImageResource(R.mipmap.titile_layout_left_icon);

    }


    /**
     * Requests the city list from the server. On a successful response, each City's sc_city
     * becomes a CityItem with its pinyin, the items are appended to contactList, and a new
     * CityAdapter with fast scroll is set on the list. On an error or an unsuccessful response
     * only a notice is shown, and the list stays empty. The returned list is filled only inside
     * the callback, so right after return it may still be empty.
     */
    public List<ContactItemInterface> getSampleContactList() {

        final List<ContactItemInterface> contacts = new ArrayList<ContactItemInterface>();

        okHttpService = OKHttpService.getInstance();
        okHttpService.GetCityList(new ResponseCallbacksing<Wappper<List<City>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<List<City>> responset, int id) {
                Notice.InetSuccedNotice(responset.msg);
                if (responset.successful()) {
                    List<City> citylsit = responset.data;
                    String cityName = null;
                    City city = null;
                    for (int i = 0; i < citylsit.size(); i++) {
                        city = citylsit.get(i);
                        cityName = city.getSc_city();
                        contacts.add(new CityItem(cityName, PinYin.getPinYin(cityName)));
                    }
                    contactList.addAll(contacts);

                    CityAdapter adapter = new CityAdapter(CityListActivity.this, R.layout.city_item, contactList);
                    listview.setFastScrollEnabled(true);
                    listview.setAdapter(adapter);
                }
            }
        });
        return contacts;
    }

    /**
     * Treats the keyboard as shown whenever the visible frame ends above the bottom of the decor
     * view. With a decor height of 1920 and a visible bottom of 1200, the difference is 720, which
     * is non-zero, so it returns true.
     */
    private boolean isSoftShowing() {
        // 获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        // 计算出可见屏幕的高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 可见区域底部与屏幕高度不一致时认为键盘正在显示
        return screenHeight - rect.bottom != 0;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Normalises the keyword so that full names compare without regard to case: " xi " becomes
        // "XI".
        searchString = searchBox.getText().toString().trim().toUpperCase();

        // cancel last (search) task
        if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                curSearchTask.cancel(true);
            } catch (Exception e) {
                Log.i(TAG, "Fail to cancel running search task");
            }

        }

        // search
        curSearchTask = new SearchListTask();
        curSearchTask.execute(searchString);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        listview.HideListV();

        // Hides the current-location row while any text is entered, and shows it again when the
        // box is emptied.
        if (s.length() > 0) {
            city_list_now_layout.setVisibility(View.GONE);
        } else {
            city_list_now_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Tapping the background dismisses the keyboard.
            case R.id.city_root_view:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                break;

        }

    }

    /**
     * Filters a snapshot of the city list in the background and publishes the result on the UI
     * thread. An empty keyword leaves resultList empty and searchMode false, which puts the full
     * list back on screen.
     */
    private class SearchListTask extends AsyncTask<String, Void, String> {
        // Copied on the UI thread when the task is created.
        private final List<ContactItemInterface> sourceList = new ArrayList<ContactItemInterface>(contactList);
        private final List<ContactItemInterface> resultList = new ArrayList<ContactItemInterface>();
        private boolean searchMode;
        @Override
        protected String doInBackground(String... params) {

            resultList.clear();
            final String keyword = params[0];

            searchMode = (keyword.length() > 0);
            if (searchMode) {

                for (ContactItemInterface item : sourceList) {
                    // The cast assumes every entry is a CityItem, which holds for the lists built
                    // by getSampleContactList.
                    CityItem contact = (CityItem) item;
                    // A city matches when its upper-cased full name or its nickname contains the
                    // keyword. The nickname is compared as stored, without upper-casing. With the
                    // keyword "XI", the full name "Xi'an" matches through "XI'AN".
                    boolean isMatchFullName = (contact.getFullName().toUpperCase().indexOf(keyword) > -1);
                    boolean isMatchNickName = (contact.getNickName().indexOf(keyword) > -1);
                    if (isMatchFullName || isMatchNickName) {
                        resultList.add(item);
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Publishes the mode and the results together, then rebuilds the adapter: from the
            // matches in search mode, or from the full contactList otherwise.
            synchronized (searchLock) {
                inSearchMode = searchMode;
                filterList = resultList;
                if (inSearchMode) {

                    CityAdapter adapter = new CityAdapter(context_, R.layout.city_item, filterList);
                    adapter.setInSearchMode(true);
                    listview.setInSearchMode(true);
                    listview.setAdapter(adapter);
                } else {

                    CityAdapter adapter = new CityAdapter(context_, R.layout.city_item, contactList);
                    adapter.setInSearchMode(false);
                    // need to notify the main ListView that the data source has changed
                    // as it relies on that info to decide whether to show search results
                    listview.setInSearchMode(false);
                    listview.setAdapter(adapter);
                }
            }

        }
    }


}

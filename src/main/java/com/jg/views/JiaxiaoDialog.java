/*
 * Shows a driving school's name and address with two actions: open the school's detail screen, or
 * start sign-up. The constructor keeps the chosen school, the full school list, a position and a
 * city name. onCreate binds the views and reads the profile fields. Sign-up finds the school's
 * index in the list by scName and re-reads the profile. It then either sends the user to the
 * profile screen or opens SignUpDialog at that index and dismisses itself.
 */
package com.jg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.MyInformationActivity;
import com.jg.bean.DriveingSchoolBean;
import com.jg.utils.SPUtils;

import java.util.List;

public class JiaxiaoDialog extends Dialog implements View.OnClickListener {
    private String title, adress;
    private String cityName;
    private String position;
    private LinearLayout llDetailInfo, llBaoMing;
    private TextView tvTitle, tvAdress;
    private Context context;
    private String realName, phoneNo, city, idcard;
    private List<DriveingSchoolBean> schoolList;
    private DriveingSchoolBean schoolBean;

    /**
     * Sign-up looks schoolBean up in schoolList by scName, so the bean's name should appear in the
     * list. The position string is passed only to the detail screen.
     */
    public JiaxiaoDialog(Context context, String title, String adress, DriveingSchoolBean schoolBean, List<DriveingSchoolBean> schoolList
            , String position, String cityName) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.title = title;
        this.adress = adress;
        this.schoolBean = schoolBean;
        this.schoolList = schoolList;
        this.position = position;
        this.cityName = cityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaoxiao_dialog);
        llDetailInfo = (LinearLayout) findViewById(R.id.ll_detail_info);
        llBaoMing = (LinearLayout) findViewById(R.id.ll_baoming);
        tvTitle = (TextView) findViewById(R.id.title);
        tvAdress = (TextView) findViewById(R.id.tv_adress);
        // Profile fields are read when the dialog is created, and read again before sign-up.
        phoneNo = SPUtils.get(context, "mobile", "").toString();
        realName = SPUtils.get(context, "realName", "").toString();
        idcard = SPUtils.get(context, "idCard", "").toString();
        city = SPUtils.get(context, "city", "").toString();
        llDetailInfo.setOnClickListener(this);
        llBaoMing.setOnClickListener(this);
        tvTitle.setText(title);
        tvAdress.setText(adress);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //驾校详情
            case R.id.ll_detail_info:
                Intent intent = new Intent(getContext(), DriveringSchoolInfoActivity.class);
                Bundle b = new Bundle();
                // The bean travels as a Serializable extra under "schoolBean". Position and city
                // go as separate string extras.
                b.putSerializable("schoolBean", schoolBean);
                intent.putExtras(b);
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("city", cityName);
                context.startActivity(intent);
                dismiss();
                break;
            //驾校报名
            case R.id.ll_baoming:
                //查找当前驾校在列表中的位置
                int schoolpositin = 0;
                // The loop does not stop at the first match, so with duplicate names the last one
                // wins. For example, names [A, B, A] and bean A give index 2.
                for (int i = 0; i < schoolList.size(); i++) {
                    if (schoolList.get(i).scName.equals(schoolBean.scName)) {
                        schoolpositin = i;
                    }
                }
                Log.d("TAG", "SCHOOL:" + schoolpositin);
                // Re-reading here picks up profile values saved after onCreate ran.
                phoneNo = SPUtils.get(context, "mobile", "").toString();
                realName = SPUtils.get(context, "realName", "").toString();
                idcard = SPUtils.get(context, "idCard", "").toString();
                city = SPUtils.get(context, "city", "").toString();
                // The profile screen opens only when name, ID card and city are all empty. The
                // phone number is not part of this check.
                if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(idcard) && TextUtils.isEmpty(city)) {
                    context.startActivity(new Intent(context, MyInformationActivity.class));

                } else {
                    // The sign-up dialog is shown first, and then this dialog is dismissed.
                    SignUpDialog dialog = new SignUpDialog(getContext(), schoolList, schoolpositin, "", -1);
                    dialog.show();
                    dismiss();
                }
                break;
            default:
                break;
        }

    }

}

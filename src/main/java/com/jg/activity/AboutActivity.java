/*
 * Shows a fixed About screen with a title and three Chinese paragraphs, and closes when the back
 * icon is tapped. Each paragraph goes through ToDBC first, which turns full-width punctuation and
 * letters into their ASCII forms.
 */
package com.jg.activity;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.QuanyiBean;

import java.util.List;

public class AboutActivity extends BaseActivity {
    Spanned sp;
    String about_text;
    @BindView(R.id.about_image)
    ImageView image;
    @BindView(R.id.about_tv)
    TextView tv;
    @BindView(R.id.about_tv0)
    TextView tv0;
    @BindView(R.id.about_tv1)
    TextView tv1;
    @BindView(R.id.iv_left_operate)
    ImageView backImage;

    @BindView(R.id.tv_title)
     TextView tvTitle;
    private List<QuanyiBean> quanyiBeans;
    Context context;

    @Override
    public int inflateContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {

        // The title and paragraphs are hard-coded here rather than loaded from resources.
        tvTitle.setText("关于");
       tv0.setText(ToDBC("   星禾网络科技有限公司于2016年7月成立,注册资金5000W.自有品牌安途行,目前签约覆盖浙江全省,合作驾校过百家.安途行平台依托互联网思维从驾校,学员,车企的实际诉求出发,集学车、买车、低成本养车、租售二手车为一体的综合性汽车服务平台。"));
        tv.setText(ToDBC("   公司从实际出发，整合线下资源，直接工厂对接客户，除去中间商，致力降低广大消费者在学、买、养、卖车环节的各项费用。"));
        tv1.setText(ToDBC("   解决客户学车难，车价不透明，养车不容易等问题。"));

    }

    /** Converts full-width characters to their half-width equivalents. */
    public String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, which becomes an ordinary space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // This covers 65281 to 65374, the full-width block that mirrors ASCII 33 to 126.
            // Subtracting 65248 maps full-width 'Ａ' (65313) to 'A' (65) and '，' (65292) to ','.
            // '。' (12290) lies outside the range and is left as it is.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    @OnClick({ R.id.iv_left_operate})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left_operate:
                // No break follows, which is harmless because this is the last case.
                finish();
        }
    }
}

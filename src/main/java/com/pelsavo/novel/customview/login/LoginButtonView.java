/*
 * Builds a login panel from login_button_layout, with a main button, four login-method icons, a
 * spinner image, an agreement checkbox and two links. initData(type) sets the mode: it hides the
 * icon of the current method, styles the main button and shows the method's icon. In phone mode
 * the main button, like any method icon, goes through callEvent, which shows AgreementDialog while
 * the checkbox is unchecked and otherwise passes the method number to loginCallBack. In the other
 * modes the main button only starts a rotating spinner and disables itself, and stopLoadImage
 * restores the mode. loginType, btnbgResoure and cateResoure carry the state between these calls.
 */
package com.pelsavo.novel.customview.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.login.view.LoginAgreementCallBack;
import app.login.view.LoginButtonTouchListener;
import app.callbacks.ProgressCallback;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.R;
import com.pelsavo.novel.customview.dialog.AgreementDialog;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

public class LoginButtonView extends RadioGroup implements View.OnClickListener {

    public Context context;
    public LinearLayout btn;
    public ImageView iponeIv, wxIv, qqIv, wbIv, loadIv;
    public TextView xieyiTv, yinsiTv,btntxtTv;
    public CheckBox checkBox;
    public int loginType = 1;//1.手机 2.微信 3.qq 4.微博
    /**
     * Icon last shown by setLoadIvResource, where 0 means none; stopLoadImage uses it to decide
     * whether loadIv is shown again or hidden.
     */
    public int cateResoure=0;
    /**
     * Background last set by setBtnCanClick; startLoadImage and stopLoadImage reuse it to dim or
     * restore the button without knowing the mode.
     */
    public int btnbgResoure=0;
    public ProgressCallback loginCallBack;
    public LoginButtonView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoginButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void callEvent(int type) {
        // While the agreement is unchecked, nothing is reported here; the dialog gets a
        // LoginAgreementCallBack holding this view and the requested type.
        if (!checkBox.isChecked()) {
            AgreementDialog agreementDialog = new AgreementDialog(context);
            agreementDialog.show();
            agreementDialog.setAgreementCallBack(new LoginAgreementCallBack(this,type));
        }else {
                if(loginCallBack!=null){
                    loginCallBack.onProgress(type);
                }

        }
    }

    /**
     * Hides only the current method's icon and shows the other three; a type outside 1 to 4 leaves
     * every icon as it was.
     */
    private void goneImageView(int type){
        if(type==1){
            iponeIv.setVisibility(GONE);
            wxIv.setVisibility(VISIBLE);
            qqIv.setVisibility(VISIBLE);
            wbIv.setVisibility(VISIBLE);
        }else if(type==2){
            wxIv.setVisibility(GONE);
            iponeIv.setVisibility(VISIBLE);
            qqIv.setVisibility(VISIBLE);
            wbIv.setVisibility(VISIBLE);
        }else if(type==3){
            qqIv.setVisibility(GONE);
            wxIv.setVisibility(VISIBLE);
            iponeIv.setVisibility(VISIBLE);
            wbIv.setVisibility(VISIBLE);
        }else if(type==4){
            wbIv.setVisibility(GONE);
            wxIv.setVisibility(VISIBLE);
            qqIv.setVisibility(VISIBLE);
            iponeIv.setVisibility(VISIBLE);
        }
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.login_button_layout, this);
        iponeIv = (ImageView) findViewById(R.id.main_login_phone_iv);
        wxIv = (ImageView) findViewById(R.id.main_login_wx_iv);
        qqIv = (ImageView) findViewById(R.id.main_login_qq_iv);
        wbIv = (ImageView) findViewById(R.id.main_login_wb_iv);
        loadIv = (ImageView) findViewById(R.id.main_login_load_iv);
        checkBox=(CheckBox)findViewById(R.id.check_box_login);
        btn=findViewById(R.id.main_login_btn);
        btntxtTv=findViewById(R.id.main_login_txt_btn);
        xieyiTv=findViewById(R.id.main_login_bxieyi_tv);
        yinsiTv=findViewById(R.id.main_login_yinsi_tv);

        btn.setOnClickListener(this);
        iponeIv.setOnClickListener(this);
        wxIv.setOnClickListener(this);
        qqIv.setOnClickListener(this);
        wbIv.setOnClickListener(this);
        loadIv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        yinsiTv.setOnClickListener(this);

        // Until initData runs, the phone icon is the only method icon visible.
        loadIv.setVisibility(GONE);
        wxIv.setVisibility(GONE);
        qqIv.setVisibility(GONE);
        wbIv.setVisibility(GONE);
        loadIv.setVisibility(GONE);
        // A nonzero registration coin amount is shown padded with spaces; zero hides the whole
        // reward row. This reads SystemInfoStore while the view is being built.
        if(SystemInfoStore.getInstance().getDeviceBean().getReg_coin()!=0){
            ((TextView)findViewById(R.id.login_get_gold_tv)).setText("  "+SystemInfoStore.getInstance().getDeviceBean().getReg_coin()+"  ");
        }else{
            findViewById(R.id.login_get_gold_lay).setVisibility(GONE);
        }
        // The button gets a touch listener as well as the click listener set above.
        btn.setOnTouchListener(new LoginButtonTouchListener(this));
    }

    public void initData(int type) {
        loginType=type;
        goneImageView(type);
        // Phone mode hides loadIv, while modes 2 to 4 show their method icon there and record it
        // in cateResoure through setLoadIvResource.
        if (loginType == 1) {
            setBtnCanClick(R.drawable.gradients_fe8540_fe6633_shape_22, true);
            loadIv.setVisibility(GONE);
            setBtnTxt("获取验证码");
        }else if(loginType == 2){
            setBtnCanClick(R.drawable.gradients_wechatbtn_shape_22, true);
            setBtnTxt("微信一键登录");
            setLoadIvResource(R.mipmap.minicon_login_wechat);
        }else if(loginType == 3){
            setBtnCanClick(R.drawable.gradients_qq_btn_shape_22, true);
            setBtnTxt("QQ 登录");
            setLoadIvResource(R.mipmap.minicon_login_qq);
        }else if(loginType == 4){
            setBtnCanClick(R.drawable.gradients_weibo_btn_shape_22, true);
            setBtnTxt("微博登录");
            setLoadIvResource(R.mipmap.minicon_login_microblog);
        }
    }


    @Override
    public void onClick(View view) {

        // For modes other than phone, the main button only shows the spinner and disables itself
        // here; phone mode goes through the agreement check like the phone icon.
        if (view.getId() == R.id.main_login_btn) {
            //点击按钮
            if(this.loginType!=1){
                startLoadImage();
            }else{
                callEvent(1);
            }
        } else if (view.getId() == R.id.main_login_phone_iv) {
            //手机登录
            callEvent(1);
        } else if (view.getId() == R.id.main_login_wx_iv) {
            //微信登录
            callEvent(2);
        } else if (view.getId() == R.id.main_login_qq_iv) {
            //qq登录
            callEvent(3);
        }else if(view.getId() == R.id.main_login_wb_iv) {
            //微博登录
            callEvent(4);
        } else if (view.getId() == R.id.main_login_bxieyi_tv) {
            // The agreement and privacy links open ComWebviewActivity with 1 and 2 respectively.
            ComWebviewActivity.invoke(context, 1);
        } else if (view.getId() == R.id.main_login_yinsi_tv) {
            ComWebviewActivity.invoke(context, 2);
        }
    }

    /**
     * mutate() keeps the alpha change off other drawables loaded from the same resource. A
     * disabled button is drawn at alpha 80, about 31% of the full 255, and also stops taking
     * clicks.
     */
    public void setBtnCanClick(int btnbgResoure,boolean isClick) {
        this.btnbgResoure=btnbgResoure;
        btn.setBackgroundResource(btnbgResoure);
        if(isClick){
            Drawable drawable = btn.getBackground().mutate();
            drawable.setAlpha(255);
            btn.setBackgroundDrawable(drawable);
        }else{
            Drawable drawable = btn.getBackground().mutate();
            drawable.setAlpha(80);
            btn.setBackgroundDrawable(drawable);
        }
        btn.setClickable(isClick);
    }

    public void setBtnTxt(String txt) {
        btntxtTv.setText(txt);
    }


    public void setLoadIvResource(int resoure) {
        cateResoure=resoure;
        loadIv.setVisibility(VISIBLE);
        loadIv.setImageResource(resoure);
    }

    public void setLoginCallBack(ProgressCallback loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * Clearing the old animation first means a second call restarts the spin instead of stacking
     * animations; the button is then dimmed with its current background.
     */
    public void startLoadImage(){
        loadIv.clearAnimation();
        loadIv.setImageResource(R.mipmap.icon_login_load);
        loadIv.setVisibility(VISIBLE);
        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.qqj_sdk_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator(); // 设置插值器
        rotateAnim.setInterpolator(lin);
        loadIv.startAnimation(rotateAnim);
        setBtnCanClick(btnbgResoure, false);
    }


    /**
     * initData re-applies the current mode's background, text and icon. For example, in WeChat
     * mode cateResoure holds the WeChat icon, so loadIv shows it again, while 0 hides loadIv.
     */
    public void stopLoadImage(){
        loadIv.clearAnimation();
        initData(loginType);
        setBtnCanClick(btnbgResoure, true);
        if(cateResoure==0){
            loadIv.setVisibility(GONE);
        }else{
            loadIv.setImageResource(cateResoure);
        }

    }
}

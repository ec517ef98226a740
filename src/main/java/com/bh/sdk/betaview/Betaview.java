/*
 * Stands in for a channel SDK in a test build with five dialog flows: init, login, role info,
 * payment and exit. Except for role info, each flow reports its outcome through an LTUnionSDK or
 * UnionSDKInterface callback. Callers reach the flows through the singleton from getInstance.
 * Login is the only flow that uses the network: LemonGame auto-registration by Android id, then a
 * POST of the returned user id and sign. On success it fills the static LTUnionSDK.entity and, the
 * first time, adds a floating label. That label, MyFloatView, reports logout on a tap without
 * movement and moves to a screen side when released.
 */
package com.bh.sdk.betaview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bh.sdk.BHApplication;
import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionCallbackCode;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.utils.SDKTools;
import com.tools.libproject.data.JJJson;
import com.tools.libproject.network.NetworkManager;
import com.tools.libproject.network.StringCallback;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Test-channel screens that stand in for a real channel SDK. Each one builds an AlertDialog in
 * code, with no layout resources, and reports its result through the union SDK callbacks with
 * UnionCallbackCode values.
 */
public class Betaview {
    
    /**
     * Fixed JSON text shaped like an update/config reply: numeric code 100, msg "success", an
     * update block with url and version, and a uniconfig block with gameid, channelid, appId,
     * appKey and paymentkey.
     */
    public static String Mupdatedata = "{\"code\":100,\"msg\":\"success\",\"update\":{\"url\":\"http:www.baidu.com\",\"version\":\"0.3.3\"},\"uniconfig\":{\"gameid\":520016,\"channelid\":1004,\"appId\":\"YOUR_APP_ID\",\"appKey\":\"YOUR_APP_KEY\",\"paymentkey\":\"\"}}";
    
    /**
     * JSON text with the same keys the login success handler reads from the server reply: msg,
     * uid, token and channelid.
     */
    public static String MAuthenticationdata = "{\"code\":100,\"msg\":\"success\",\"uid\":\"11689\",\"channelid\":\"1001\",\"token\":\"YOUR_TOKEN\"}";
    
    /**
     * JSON text shaped like an order reply with billno, code and msg; unlike the two strings
     * above, code is a string here, not a number.
     */
    public static String MOrderdata = "{\"billno\":\"100315010609445912345664092\",\"code\":\"100\",\"msg\":\"success\"}";
    
    
    
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Betaview instance;
    
    /**
     * Returns the same object after the first call, so the myFV field checked during login is
     * shared by every caller that goes through this method.
     */
    public static Betaview getInstance() {
        if (instance == null) {
            instance = new Betaview();
        }
        return instance;
    }
    
    
    /**
     * Shows a blocking screen-sized notice, and 3000 ms later a background thread reports
     * CODE_INIT_SUCCESS with an empty message and closes the notice; the game gets no callback
     * before then.
     */
    public void ShowInitView(final Activity activity) {
        //布局对象
        LinearLayout layout = new LinearLayout(activity);
        //布局参数
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL);  
        layout.setBackgroundColor(Color.WHITE);
        
        TextView initviewtest = new TextView(activity);
        initviewtest.setText("渠道初始化页面游戏必须第一帧显示");
        initviewtest.setTextColor(Color.RED);
        // The text view takes the full display width and height, so the dialog covers the screen
        // for the whole wait.
        LinearLayout.LayoutParams initviewtestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth(),activity.getWindowManager().getDefaultDisplay().getHeight());
        initviewtest.setLayoutParams(initviewtestlayoutParam);
        initviewtest.setGravity(Gravity.CENTER);
        initviewtest.setTextSize(18);
        
        layout.addView(initviewtest);
        
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(layout,0,0,0,0);
        // Back and outside taps are ignored, so only the timer thread below can close this dialog.
        dialog.setCancelable(false);
        dialog.show();
    
       new Thread(new Runnable() {//创建后台线程
            @Override
            public void run() {//重写run方法
                    try {
                        Thread.sleep(3000);//设置3秒
                
                        // The init callback is sent before dismiss, and both run on the background
                        // thread, not on the thread that called ShowInitView.
                        LTUnionSDK.getInstance().LTUnionSDKInitCallBack(UnionCallbackCode.CODE_INIT_SUCCESS,"");
                        dialog.dismiss();//3秒后取消对话框
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
            }
        }).start();//一定要运行线程
    }


    
    //测试渠道 模拟登陆界面
    @SuppressLint("NewApi")
    public void ShowLoginView(final Activity activity) {
        
        // With an empty game id the method only shows a toast and returns: no dialog and no login
        // callback of any kind.
        if (UnionSDKInterface.getInstance().getGameID().isEmpty() == true) {
            Toast.makeText(activity, "请配置游戏gameid", Toast.LENGTH_LONG).show();
            return;
        }
        
        
        //布局对象
        LinearLayout layout = new LinearLayout(activity);
        //布局参数
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL); 
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        //内部容器
        TextView logintitletest = new TextView(activity);
        logintitletest.setText("测试渠道登陆");
        logintitletest.setTextColor(Color.BLACK);
        // The title is half the display width wide, e.g. 540 px on a 1080 px display; the role and
        // pay dialogs size their text the same way.
        LinearLayout.LayoutParams logintitletestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        logintitletestlayoutParam.setMargins(0, 20, 0, 20);
        logintitletest.setLayoutParams(logintitletestlayoutParam);
        logintitletest.setGravity(Gravity.CENTER_HORIZONTAL);
        logintitletest.setTextSize(18);
        
        LinearLayout btnlayout = new LinearLayout(activity);
        LinearLayout.LayoutParams btnlayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);  
        btnlayout.setLayoutParams(btnlayoutParam);
        btnlayout.setOrientation(LinearLayout.HORIZONTAL); 
        btnlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        Button btnlogin = new Button(activity);
        btnlogin.setText("快速登陆");
        btnlogin.setTextColor(Color.BLACK);
        
        Button btnclose = new Button(activity);
        btnclose.setText("取消登陆");
        btnclose.setTextColor(Color.BLACK);
        
        btnlayout.addView(btnlogin);
        btnlayout.addView(btnclose);
        
        TextView explaintest = new TextView(activity);
        explaintest.setText("此界面为测试渠道登陆界面，仅出现在游戏母包中");
        explaintest.setTextColor(Color.RED);
        
        layout.addView(logintitletest);
        layout.addView(btnlayout);
        layout.addView(explaintest);
        
        
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(layout,0,0,0,0);
        // This is the only cancelable dialog in the class: back or an outside tap closes it
        // without any login callback, unlike the cancel button below.
        dialog.setCancelable(true);
        dialog.show();
        
      //登陆监听
        btnlogin.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The dialog closes before registration starts, so the result arrives only through
                // the callbacks below.
                dialog.dismiss();
                
                // The device's Android id is the registration key, so the same device gets the
                // same simulated account on each login.
                LemonGame.autoRegist(activity, SDKTools.GetAndroidId(activity), new LemonGame.ILoginListener() {

                    @Override
                    public void onComplete(int lmcode, String message, String data) {
                        // 登录/注册的回调，data返回用户信息
                         Log.e("autoRegist", "lmcode="+lmcode+"  message="+message);
                         
                         Log.d("autoRegist", SDKTools.GetAndroidId(activity));
                        
                         // Only lmcode 0 goes on to authentication. Any other code reports login
                         // failure 5 with a null entity.
                         if (lmcode == 0) {// 登录成功
                             String LoginUrl = "https://sdk.example/Login";//模拟发送给渠道认证地址
                             // The registration data is parsed as JSON. Its user_id and sign
                             // become the userid and token POST fields, next to the game id and
                             // current channel from UnionSDKInterface.
                             JJJson lmdata = new JJJson(data);
                             ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                              params.add(new BasicNameValuePair("userid",lmdata.JsonString("user_id")));
                              params.add(new BasicNameValuePair("token",lmdata.JsonString("sign")));
                              params.add(new BasicNameValuePair("gameid",UnionSDKInterface.getInstance().getGameID()));
                              params.add(new BasicNameValuePair("channelid",UnionSDKInterface.getInstance().getCurrChannel()));
                             Log.e("ReqLoginAuthentication","Url="+LoginUrl);
                             // POST to the authentication address with the four form fields; the
                             // callback must be set before execute below.
                             NetworkManager request=new NetworkManager(LoginUrl, NetworkManager.NetworkMode.POST);
                             request.setEntity(params);
                             request.setCallback(new StringCallback() {
                                 
                                 @Override
                                 public void onSuccess(Object result) {
                                     // The reply body is read as JSON, and its msg decides the
                                     // outcome: only the exact text "success" counts, and every
                                     // other msg reports CODE_LOGIN_FAIL.
                                     JJJson loginjson = new JJJson(result.toString());
                                     Log.e("ReqLoginAuthenticationResult",loginjson.JsonString("msg"));
                                     
                                     
                                     
                                     //模拟接受服务器数据
                                     if (loginjson.JsonString("msg").equals("success")) {
                                         //模拟接收到服务器的数据
                                         LTUnionSDK.entity = new LTEntity();
                                         // uid, token and channelid come from the server reply,
                                         // not from the registration data.
                                         LTUnionSDK.entity.setUid(loginjson.JsonString("uid"));
                                         LTUnionSDK.entity.setToken(loginjson.JsonString("token"));
                                         LTUnionSDK.entity.setChannelid(loginjson.JsonString("channelid"));
                                         // The game id comes from the manifest meta-data key
                                         // LTGameID, not from the getGameID value sent in the
                                         // request.
                                         LTUnionSDK.entity.setGameid(SDKTools.getMetaData(activity, "LTGameID"));
                                         
                                         // The same static entity object is passed to the login
                                         // callback and stays in LTUnionSDK.entity for later use.
                                         UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_SUCCESS, "模拟登陆认证成功", LTUnionSDK.entity);
                                         Toast.makeText(activity, "模拟登陆认证成功", Toast.LENGTH_LONG).show();
                                         // The floating logout label shows once per process.
                                         if (myFV == null) {
                                             // createView sets myFV, so later successful logins on
                                             // this instance add no second floating label.
                                             createView(activity);
                                         }
                                     }else {
                                         UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL, "登陆认证失败", null);
                                     }
                                 }
                                 
                                 @Override
                                 public void onFilure(Exception e) {
                                     // A transport failure also reports CODE_LOGIN_FAIL with a
                                     // null entity, but with a network message in place of the
                                     // authentication one.
                                     UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL, "认证失败,请检查网路", null);
                                 }
                             });
                                 
                             // Runs only after the callback is attached; the outcome arrives in
                             // onSuccess or onFilure.
                             request.execute();
                         }else {
                             UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL, "模拟注册失败", null);
                         }
                         
                         
                    }
                });
                    
                    
                    
            }
        });
        
        // An explicit cancel, unlike a back press, sends CODE_LOGIN_CANCEL and shows a toast.
        btnclose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_CANCEL, "模拟登陆取消", null);
                Toast.makeText(activity, "模拟登陆取消", Toast.LENGTH_LONG).show();
            }
        });
        
    }
    
    
 
    /**
     * Shows every RoleInfo field for checking and sends no callback. myroleinfo must not be null,
     * because its getters are called directly.
     */
    public void ShowRoleInfoView(final Activity activity,RoleInfo myroleinfo) {
        //布局对象
        LinearLayout layout = new LinearLayout(activity);
        //布局参数
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL); 
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        
        TextView roletitletest = new TextView(activity);
        roletitletest.setText("游戏角色信息");
        roletitletest.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams roletitletestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        roletitletestlayoutParam.setMargins(0, 20, 0, 20);
        roletitletest.setLayoutParams(roletitletestlayoutParam);
        roletitletest.setGravity(Gravity.CENTER_HORIZONTAL);
        roletitletest.setTextSize(18);
        
        TextView roletest = new TextView(activity);
        
        // One line per field joined by newlines; a null field appears as the text "null" through
        // string concatenation.
        roletest.setText("sendtype="+myroleinfo.getSendtype()+"\nplayerid="+myroleinfo.getPlayerid()+
                                        "\nrolename="+myroleinfo.getRolename()+"\nrolelevel="+myroleinfo.getRolelevel()+
                                        "\nviplevel="+myroleinfo.getViplevel()+"\nserverid="+myroleinfo.getServerid()+
                                        "\nlaborunion="+myroleinfo.getLaborunion()+"\nservername="+myroleinfo.getServername()+
                                        "\nroleCreateTime="+myroleinfo.getRoleCreateTime()+"\nroleLevelMTime="+myroleinfo.getRoleLevelMTime()+
                                        "\nextension="+myroleinfo.getExtension()
                        );
        roletest.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams roletestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        roletestlayoutParam.setMargins(0, 20, 0, 20);
        roletest.setLayoutParams(roletestlayoutParam);
        roletest.setGravity(Gravity.CENTER_HORIZONTAL);
        roletest.setTextSize(13);
        
        
        Button btnclose = new Button(activity);
        btnclose.setText("确定");
        btnclose.setTextColor(Color.BLACK);
        
        layout.addView(roletitletest);
        layout.addView(roletest);    
        layout.addView(btnclose);
        
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(layout,0,0,0,0);
        // Not cancelable, so only the confirm button closes it.
        dialog.setCancelable(false);
        dialog.show();
        
        
        
        btnclose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
    }
    
    
    //测试渠道 模拟支付界面
    public void ShowPayView(final Activity activity,LTProduct product) {
        //布局对象
        LinearLayout layout = new LinearLayout(activity);
        //布局参数
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL); 
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        
        // product must not be null, because its getters are read directly to build the text below.
        TextView producttitletest = new TextView(activity);
        producttitletest.setText("商品信息");
        producttitletest.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams producttitletestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        producttitletestlayoutParam.setMargins(0, 20, 0, 20);
        producttitletest.setLayoutParams(producttitletestlayoutParam);
        producttitletest.setGravity(Gravity.CENTER_HORIZONTAL);
        producttitletest.setTextSize(18);
        
        TextView productest = new TextView(activity);
        
        // Lists the product fields one per line. Nothing here sends them anywhere, and the success
        // callback below carries only a message.
        productest.setText("productId="+product.getProductId()+"\nproductName="+product.getProductName()+
                "\nproductDesc="+product.getProductDesc()+"\nprice="+product.getPrice()+
                "\nbuyNum="+product.getBuyNum()+"\nCoinNum="+product.getCoinNum()+
                "\ncurrency="+product.getCurrency()+"\nrate="+product.getRate()+
                "\nextension="+product.getExtension()
                );
        productest.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams productestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        productestlayoutParam.setMargins(0, 20, 0, 20);
        productest.setLayoutParams(productestlayoutParam);
        productest.setGravity(Gravity.CENTER_HORIZONTAL);
        productest.setTextSize(13);
        
        
        LinearLayout btnlayout = new LinearLayout(activity);
        LinearLayout.LayoutParams btnlayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);  
        btnlayout.setLayoutParams(btnlayoutParam);
        btnlayout.setOrientation(LinearLayout.HORIZONTAL); 
        btnlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        Button btnpay = new Button(activity);
        btnpay.setText("模拟支付");
        btnpay.setTextColor(Color.BLACK);
        
        Button btnclose = new Button(activity);
        btnclose.setText("取消支付");
        btnclose.setTextColor(Color.BLACK);
        
        btnlayout.addView(btnpay);
        btnlayout.addView(btnclose);
      
        
        
        layout.addView(producttitletest);
        layout.addView(productest);  
        layout.addView(btnlayout);
        
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(layout,0,0,0,0);
        // Not cancelable, so each payment ends in exactly one of the two callbacks from the
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
        
        btnpay.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reports CODE_PAY_SUCCESS at once, with no network call or order.
                LTUnionSDK.getInstance().LTUnionSDKPayCallBack(UnionCallbackCode.CODE_PAY_SUCCESS, "模拟支付成功");
            }
        });
        
        
        btnclose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing the dialog counts as a cancelled payment, CODE_PAY_CANCEL.
                LTUnionSDK.getInstance().LTUnionSDKPayCallBack(UnionCallbackCode.CODE_PAY_CANCEL, "模拟支付取消");
            }
        });
        
    }

    
    
    //测试渠道 模拟退出界面
    public void ShowExitgameView(final Activity activity) {
        
       
        
        
        //布局对象
        LinearLayout layout = new LinearLayout(activity);
        //布局参数
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL); 
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        //内部容器
        TextView exittitletest = new TextView(activity);
        exittitletest.setText("模拟渠道退出页面");
        exittitletest.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams exittitletestlayoutParam = new LinearLayout.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        exittitletestlayoutParam.setMargins(0, 20, 0, 20);
        exittitletest.setLayoutParams(exittitletestlayoutParam);
        exittitletest.setGravity(Gravity.CENTER_HORIZONTAL);
        exittitletest.setTextSize(18);
        
        LinearLayout btnlayout = new LinearLayout(activity);
        LinearLayout.LayoutParams btnlayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);  
        btnlayout.setLayoutParams(btnlayoutParam);
        btnlayout.setOrientation(LinearLayout.HORIZONTAL); 
        btnlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        Button btnexit = new Button(activity);
        btnexit.setText("退出游戏");
        btnexit.setTextColor(Color.BLACK);
        
        Button btnclose = new Button(activity);
        btnclose.setText("继续游戏");
        btnclose.setTextColor(Color.BLACK);
        
        btnlayout.addView(btnexit);
        btnlayout.addView(btnclose);
        
        TextView explaintest = new TextView(activity);
        explaintest.setText("此界面为测试渠道退出游戏界面，仅出现在游戏母包中");
        explaintest.setTextColor(Color.RED);
        
        layout.addView(exittitletest);
        layout.addView(btnlayout);
        layout.addView(explaintest);
        
        
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(layout,0,0,0,0);
        // This dialog cannot be cancelled, so the game always gets CODE_EXIT_SUCCESS or
        // CODE_EXIT_FAIL from one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
        
        //退出监听
        btnexit.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only reports CODE_EXIT_SUCCESS; this method does not finish the activity or the
                // process.
                LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(UnionCallbackCode.CODE_EXIT_SUCCESS, "模拟退出成功");
            }
        });
        
        btnclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // "Continue game" is reported as CODE_EXIT_FAIL, so receivers treat a non-success
                // code as staying in the game.
                LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(UnionCallbackCode.CODE_EXIT_FAIL, "模拟退出取消");
            }
        });
        
    }

    
    /**
     * Set in createView from the application context; used only to add the floating label.
     */
    private WindowManager wm=null; 
    /**
     * Set in createView from the BHApplication getMywmParams getter, then filled in before the
     * view is added.
     */
    private WindowManager.LayoutParams wmParams=null; 
    /**
     * Null until the first successful login on this instance; the login handler checks it so the
     * label is added at most once.
     */
    private MyFloatView myFV=null; 
    
    
    
    /**
     * Adds the floating logout label as a system overlay window. The activity's Application must
     * be a BHApplication, because the cast fails otherwise.
     */
    private void createView(Activity activity) 
    {
        //实例化MyFloatView类 
        myFV = new MyFloatView(activity); 
        myFV.setBackgroundColor(Color.WHITE); 
        myFV.setText("注销账号");
        myFV.setTextSize(10);
        myFV.setTextColor(Color.BLUE);
          //获取WindowManager 
        wm = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE); 
          //设置LayoutParams(全局变量）相关参数
        
        
        
        wmParams = ((BHApplication)activity.getApplication()).getMywmParams();
        // TYPE_PHONE is a system window type. Adding it needs the system-alert-window permission.
        wmParams.type=WindowManager.LayoutParams.TYPE_PHONE; //悬浮窗类型
        // RGBA_8888 keeps the label's colours with alpha when it is drawn over the game.
        wmParams.format=PixelFormat.RGBA_8888;  //图像格式
        wmParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; // 不获取焦点，窗口外的触摸交给后面的窗口
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner; the drag code in
        // MyFloatView relies on this.
        wmParams.gravity=Gravity.LEFT | Gravity.TOP; //显示位置 
        wmParams.x=0; //坐标x
        // Places the label at the left edge, halfway down the display.
        wmParams.y=activity.getWindowManager().getDefaultDisplay().getHeight()/2; //坐标y
        // Width and height are raw pixels, not scaled by screen density.
        wmParams.width=95; //宽高
        wmParams.height=35; //宽高
        //添加View 
        wm.addView(myFV,wmParams); 
    }
   

    /**
     * A TextView that moves itself in its overlay window. A tap with no movement reports logout,
     * and a release moves the window to the left edge or past the right.
     */
    public class MyFloatView extends TextView  
    { 
        // 未发生移动的点击视为注销
        private boolean notMoved = true;
        /**
         * Finger position inside the view at ACTION_DOWN, kept so the window's corner stays the
         * same distance from the finger while dragging.
         */
        private float mTouchStartX,mTouchStartY; 
        /**
         * Raw screen coordinates of the latest touch event, updated on every event.
         */
        private float x,y;  
        Context context;  
        /**
         * Display size read once at construction; the edge choice in UPupdateViewPosition uses
         * width.
         */
        int width,height;  
        /**
         * Field initializers run after super(context), so getContext is already set here.
         */
        private WindowManager wm = (WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE); 
        /**
         * Uses the same BHApplication getMywmParams getter as createView; changes to x and y take
         * effect through updateViewLayout.
         */
        private WindowManager.LayoutParams wmParams = ((BHApplication)getContext().getApplicationContext()).getMywmParams();
         public MyFloatView(Context context) 
         {  
            super(context);  
            // The context must be an Activity, because it is cast to read the display size.
            WindowManager wm = ((Activity)context).getWindowManager();  
            width = wm.getDefaultDisplay().getWidth();  
            height = wm.getDefaultDisplay().getHeight();  
         }  
         @Override   
         public boolean onTouchEvent(MotionEvent event)    
         {  
            // Raw coordinates are screen-based, unlike getX/getY in ACTION_DOWN, which are
            // relative to the view.
            x = event.getRawX();  
            y = event.getRawY(); 
              
            switch (event.getAction())    
            {  
                case MotionEvent.ACTION_DOWN: 
                    mTouchStartX = event.getX();  
                    mTouchStartY = event.getY();  //得到MotionEvent的坐标
                      
                    break;  
                 case MotionEvent.ACTION_UP:     
                     // Any ACTION_MOVE, even a one-pixel jitter, clears notMoved, so only a clean
                     // tap sends CODE_LOGOUT_SUCCESS.
                     if (notMoved) {
                      LTUnionSDK.getInstance().LTUnionSDKLogoutCallBack(UnionCallbackCode.CODE_LOGOUT_SUCCESS, "模拟注销账号");
                    }
                    notMoved = true;
                    // Must run before the resets below, because it still needs mTouchStartY for
                    // the vertical position.
                    UPupdateViewPosition(); //更新小图标吸附到边缘
                    mTouchStartX=0;
                    mTouchStartY=0;
                    break;
                    
                case MotionEvent.ACTION_MOVE:  
                    notMoved = false;
                    MOVEupdateViewPosition();  //跟随手指位移小图标
                    break;
                     
            }
              
             // Consuming every event is what lets this view receive the MOVE and UP events that
             // follow DOWN.
             return true;  
         } 
         
         
         private void MOVEupdateViewPosition() 
         {  
            // Window origin = finger position minus the touch offset, e.g. raw x 300 with an
            // offset of 20 puts the window at x 280.
            wmParams.x=(int) (x-mTouchStartX);        
            wmParams.y=(int) ( y-mTouchStartY);  
            wm.updateViewLayout(this, wmParams); //刷新显示
         } 
         
       //专门负责吸边 
         private void UPupdateViewPosition() 
         {   
            // The side is chosen from the window's left x, not the finger. Below half width:
            // mTouchStartX = x, so x - x = 0 (left edge). Otherwise mTouchStartX = -width, so the
            // result is x + width, e.g. 900 + 1080 = 1980.
            if(wmParams.x < width /2) {  
                mTouchStartX = x;  
            }else {  
                mTouchStartX = -width;  
            }  
            
            wmParams.x=(int) (x-mTouchStartX);        
            // y keeps the drag offset, so the label stays at the height where it was released.
            wmParams.y=(int) ( y-mTouchStartY);  
            wm.updateViewLayout(this, wmParams); //刷新显示
         } 
          
       } 
    
    
}

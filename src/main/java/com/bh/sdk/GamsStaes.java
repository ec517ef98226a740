/*
 * Callbacks a game implements to hear of SDK state changes around init, login, the account and
 * toolbar visibility.
 */
package com.bh.sdk;

public  interface GamsStaes {
   public abstract void InitResult(String str);
   /**
    * 登录成功
    * @param str
    */
   public abstract void LoginResultSuccess(String str);
   public abstract void LoginResultFail();
   public abstract void LogoffResult();
   public abstract void SwitchAccount();
   public abstract void ShowToolBar();
   public abstract void HideToolBar();
}

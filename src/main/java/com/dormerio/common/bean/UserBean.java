package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 用户登录后获取的用户信息 **/
public class UserBean extends BaseBean<UserData>{

}

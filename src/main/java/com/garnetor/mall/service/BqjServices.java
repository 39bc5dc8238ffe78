/*
 * Subclasses the JPush JCommonService without adding anything, so all behaviour is inherited.
 */
package com.garnetor.mall.service;

import cn.jpush.android.service.JCommonService;

public class BqjServices extends JCommonService {// jpush 服务
}

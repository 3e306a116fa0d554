package com.jg.beam;

/**
 * OKHttpService.getAboutAs 的返回数据；没有界面读它的字段
 */
public class AboutAs {
}

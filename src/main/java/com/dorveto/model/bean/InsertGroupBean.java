package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * 创建门派返回
 */
public class InsertGroupBean implements Serializable {
}

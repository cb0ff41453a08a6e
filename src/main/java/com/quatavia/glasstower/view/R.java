package com.quatavia.glasstower.view;

/** 本文件中的数据为应用中用到的常量 例如：文件名称，字串内容等等 */
public final class R {
	
}

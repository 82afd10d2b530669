/*
 * Holds a raw payment result string and extracts its resultStatus value when parseResult is
 * called; getResultStatus returns null until a parse finds that field.
 */
package com.dorveto.ui.navigation;

/**
 * 支付宝支付结果：原始串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

	private String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * 解析原始串：按分号分段，取 resultStatus 段花括号里的值
	 */
	public void parseResult() {
		if (rawResult == null) {
			return;
		}
		String prefix = "resultStatus={";
		for (String part : rawResult.split(";")) {
			int start = part.indexOf(prefix);
			int end = part.lastIndexOf("}");
			// Example: the part "resultStatus={9000}" gives start 0, end 18 and status "9000". If
			// several parts match, the last one wins.
			if (start >= 0 && end >= start + prefix.length()) {
				resultStatus = part.substring(start + prefix.length(), end);
			}
		}
	}

	/**
	 * 结果码：9000 成功，8000 处理中，其余失败
	 */
	public String getResultStatus() {
		return resultStatus;
	}
}

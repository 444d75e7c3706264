/*
 * One question with its answer and url, listed in HomeQa.qa_ret.
 */
package com.cylebex.lanmei.servicer.model;

public class QaRetItem {
    public String question;
    public String answer;
    public String url;
}

package com.cylebex.lanmei.customer.model;

/**
 * First-payment offer: text ("[...]" is highlighted), labels and the payment page.
 */
public class FirstPayAlert {

    public String title;
    public String content;
    public String img;
    public String icon_text;
    public String enterLabel;
    public String cancelLabel;
    public String url;
    public String link_content;
    public String link_url;
}

package com.ixtavia.Model;

/** One row of the market rates screen: a market name and its rate text. */
public class MarketModel {
    private String market, rate;

    public MarketModel(String market, String rate) {
        this.market = market;
        this.rate = rate;
    }

    public String getMarket() { return market; }
    public String getRate() { return rate; }
}

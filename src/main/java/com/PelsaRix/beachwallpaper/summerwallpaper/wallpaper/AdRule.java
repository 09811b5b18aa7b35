/*
 * Parses one comma-separated ad rule into six long limits followed by a network name and an ad
 * unit id. The first six tokens are stripped of spaces and checked as longs. If any check fails,
 * or there are too few tokens, every field takes the same zero or empty value. Tokens 6 and 7 are
 * taken as text without any check.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

public class AdRule {

    /**
     * The six long fields are read from tokens 0 to 5 in the order they are declared here.
     */
    long maxShown;
    long preAdDuration;
    long maxClicks;
    long minPages;
    long pageIncrement;
    long quota;
    String network;
    String adUnitId;

    // Expects at least eight comma-separated values; anything malformed resets all fields.
    public AdRule(String rule) {

        int rules = 8;

        // split drops trailing empty strings, so "1,2,3,4,5,6,net," yields seven tokens and takes
        // the reset path. Tokens after the eighth are ignored.
        String[] ruleArray = rule.split(",");

        // With rules at 8, this test passes only for eight or more tokens.
        if(ruleArray.length > (rules -1)){
            // Only spaces are removed, so " 12 " parses as 12. A tab in a token makes it fail the
            // check.
            if(isNumeric(ruleArray[0].replace(" ",""))){
                if(isNumeric(ruleArray[1].replace(" ",""))){
                    if(isNumeric(ruleArray[2].replace(" ",""))){
                        if(isNumeric(ruleArray[3].replace(" ",""))){
                            // Tokens 6 and 7 are never checked, so in "1,2,3,4,5,6, ,x" the
                            // network becomes an empty string and the rule still counts as parsed.
                            if(isNumeric(ruleArray[4].replace(" ","")) && isNumeric(ruleArray[5].replace(" ",""))){
                                maxShown = Long.parseLong(ruleArray[0].replace(" ",""));
                                preAdDuration = Long.parseLong(ruleArray[1].replace(" ",""));
                                maxClicks = Long.parseLong(ruleArray[2].replace(" ",""));
                                minPages = Long.parseLong(ruleArray[3].replace(" ",""));
                                pageIncrement = Long.parseLong(ruleArray[4].replace(" ",""));

                                // On the parsed path pageIncrement is at least 1, so "0" or "-3"
                                // becomes 1. The reset paths leave it at 0.
                                if(pageIncrement < 1){
                                    pageIncrement = 1;
                                }

                                quota = Long.parseLong(ruleArray[5].replace(" ",""));
                                // network is lowercased, but adUnitId keeps its case.
                                network = ruleArray[6].replace(" ","").toLowerCase();
                                adUnitId = ruleArray[7].replace(" ","");
                            }else {
                                // Every failure branch writes these same values, so on reset the
                                // strings are empty rather than null.
                                maxShown = 0;
                                preAdDuration = 0;
                                maxClicks = 0;
                                minPages = 0;
                                pageIncrement = 0;
                                quota = 0;
                                network = "";
                                adUnitId = "";
                            }
                        }else {
                            maxShown = 0;
                            preAdDuration = 0;
                            maxClicks = 0;
                            minPages = 0;
                            pageIncrement = 0;
                            quota = 0;
                            network = "";
                            adUnitId = "";
                        }
                    }else {
                        maxShown = 0;
                        preAdDuration = 0;
                        maxClicks = 0;
                        minPages = 0;
                        pageIncrement = 0;
                        quota = 0;
                        network = "";
                        adUnitId = "";
                    }
                }else {
                    maxShown = 0;
                    preAdDuration = 0;
                    maxClicks = 0;
                    minPages = 0;
                    pageIncrement = 0;
                    quota = 0;
                    network = "";
                    adUnitId = "";
                }
            }else {
                maxShown = 0;
                preAdDuration = 0;
                maxClicks = 0;
                minPages = 0;
                pageIncrement = 0;
                quota = 0;
                network = "";
                adUnitId = "";
            }
        }else {
            maxShown = 0;
            preAdDuration = 0;
            maxClicks = 0;
            minPages = 0;
            pageIncrement = 0;
            quota = 0;
            network = "";
            adUnitId = "";
        }

    }
    /**
     * Returns true exactly when Long.parseLong accepts the text, so signed tokens such as "-5"
     * pass. An empty string fails, and so does 9223372036854775808, which is one past the long
     * range.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

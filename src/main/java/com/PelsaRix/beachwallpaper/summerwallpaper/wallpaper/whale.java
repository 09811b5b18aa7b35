package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

/**
 * Limits parsed from one comma-separated rule string. Every rejected input leaves the numbers at 0
 * and the strings empty.
 */
public class whale {

    long limitOperated;
    long prominentValue;
    long limitWore;
    long lighterFirst;
    long lighterSecond;
    long lighterThird;
    String jonahValue;
    String prominentName;

    // Expects at least eight comma-separated values; anything malformed resets all fields.
    public whale(String rule) {

        int rules = 8;

        // split drops trailing empty fields, so "1,2,3,4,5,6,7," yields seven fields and is
        // rejected.
        String[] ruleArray = rule.split(",");

        // At least eight fields are required, and any beyond the eighth are ignored. "5,3" has two
        // fields, so every value stays zero.
        if(ruleArray.length > (rules -1)){
            // Only spaces are stripped before each check and parse, so " 5" reads as 5. Tabs are
            // not removed.
            if(isNumeric(ruleArray[0].replace(" ",""))){
                if(isNumeric(ruleArray[1].replace(" ",""))){
                    if(isNumeric(ruleArray[2].replace(" ",""))){
                        if(isNumeric(ruleArray[3].replace(" ",""))){
                            if(isNumeric(ruleArray[4].replace(" ","")) && isNumeric(ruleArray[5].replace(" ",""))){
                                limitOperated = Long.parseLong(ruleArray[0].replace(" ",""));
                                prominentValue = Long.parseLong(ruleArray[1].replace(" ",""));
                                limitWore = Long.parseLong(ruleArray[2].replace(" ",""));
                                lighterFirst = Long.parseLong(ruleArray[3].replace(" ",""));
                                lighterSecond = Long.parseLong(ruleArray[4].replace(" ",""));

                                // On the parsed path lighterSecond is at least 1, so "0" or "-3"
                                // becomes 1. The reset paths leave it at 0.
                                if(lighterSecond < 1){
                                    lighterSecond = 1;
                                }

                                lighterThird = Long.parseLong(ruleArray[5].replace(" ",""));
                                // jonahValue is lowercased, but prominentName keeps its case.
                                jonahValue = ruleArray[6].replace(" ","").toLowerCase();
                                prominentName = ruleArray[7].replace(" ","");
                            }else {
                                limitOperated = 0;
                                prominentValue = 0;
                                limitWore = 0;
                                lighterFirst = 0;
                                lighterSecond = 0;
                                lighterThird = 0;
                                jonahValue = "";
                                prominentName = "";
                            }
                        }else {
                            limitOperated = 0;
                            prominentValue = 0;
                            limitWore = 0;
                            lighterFirst = 0;
                            lighterSecond = 0;
                            lighterThird = 0;
                            jonahValue = "";
                            prominentName = "";
                        }
                    }else {
                        limitOperated = 0;
                        prominentValue = 0;
                        limitWore = 0;
                        lighterFirst = 0;
                        lighterSecond = 0;
                        lighterThird = 0;
                        jonahValue = "";
                        prominentName = "";
                    }
                }else {
                    limitOperated = 0;
                    prominentValue = 0;
                    limitWore = 0;
                    lighterFirst = 0;
                    lighterSecond = 0;
                    lighterThird = 0;
                    jonahValue = "";
                    prominentName = "";
                }
            }else {
                limitOperated = 0;
                prominentValue = 0;
                limitWore = 0;
                lighterFirst = 0;
                lighterSecond = 0;
                lighterThird = 0;
                jonahValue = "";
                prominentName = "";
            }
        }else {
            limitOperated = 0;
            prominentValue = 0;
            limitWore = 0;
            lighterFirst = 0;
            lighterSecond = 0;
            lighterThird = 0;
            jonahValue = "";
            prominentName = "";
        }

    }
    /**
     * True only for what Long.parseLong accepts: an optional sign and digits within long range.
     * "", "1.5" and "99999999999999999999" all return false.
     */
    public boolean isNumeric(String str) {
        try {
            long d = Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

/*
 * Marker annotation for String values that hold an identity-document type code, with the accepted
 * codes declared as its constants and matched elsewhere by exact, case-sensitive equality.
 */
package zhx.application.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention drops the annotation at compile time, so it documents intent only and nothing
 * checks it at run time.
 */
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface IdType {

    String NONE = "";

    //    身份证
    String SFZ = "sfz";

    //    港澳居民居住证
    String RPHK = "RPHK";

    //    台湾居民居住证
    String RPTW = "RPTW";

    //    护照
    String HZ = "hz";

    //    外国人永久居留证
    String YJ = "yj";

    //    港澳居民往来内地通行证
    String HO = "HO";

    //    台湾居民往来内地通行证
    String TB = "TB";

    //    港澳通行证
    String HKP = "HKP";

    //    台湾通行证
    String TWP = "TWP";

}

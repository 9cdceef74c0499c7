/*
 * Turns identity-document type codes into display names and classifies them. The list-based lookup
 * prefers names supplied in CertTypeModel entries and falls back to the built-in switch table when
 * none match.
 */
package zhx.application.common.annotation;

import java.util.ArrayList;

import zhx.application.bean.common.CertTypeModel;
import zhx.application.util.StringUtil;

public class IdTypeUtil {
    /**
     * Walks the list in order and checks each entry before its parentIdentityInfos. It returns the
     * first non-empty identityName whose identityKind equals cetDesc; a null or empty list, or no
     * match, goes straight to the fixed table below.
     */
    public static String getString(ArrayList<CertTypeModel> cetList, String cetDesc) {
        if (null != cetList && !cetList.isEmpty()) {
            for (CertTypeModel cetType : cetList) {
                if (StringUtil.contentEquals(cetType.getIdentityKind(), cetDesc)&&StringUtil.isNotEmpty(cetType.getIdentityName())){
                    return cetType.getIdentityName();
                }
                if (null != cetType.getParentIdentityInfos() && !cetType.getParentIdentityInfos().isEmpty()) {
                    for (CertTypeModel cetTypes : cetType.getParentIdentityInfos()) {
                        if (StringUtil.contentEquals(cetTypes.getIdentityKind(), cetDesc)&&StringUtil.isNotEmpty(cetTypes.getIdentityName())){
                            return cetTypes.getIdentityName();
                        }
                    }
                }
            }
        }
        return getString(cetDesc);
    }

    @IdType
    public static String getString(@IdType String idType) {
        // A switch on a null String throws NullPointerException, and matching is case-sensitive,
        // so "SFZ" falls to default and yields an empty name while "sfz" yields 身份证.
        switch (idType) {
            case IdType.RPHK:
                return "港澳居民居住证";
            case IdType.RPTW:
                return "台湾居民居住证";
            case IdType.SFZ:
                return "身份证";
            case IdType.HZ:
                return "护照";
            case IdType.YJ:
                return "外国人永久居留证";
            case IdType.HO:
                return "港澳居民往来内地通行证";
            case IdType.TB:
                return "台湾居民往来内地通行证";
            case IdType.HKP:
                return "大陆居民往来港澳通行证";
            case IdType.TWP:
                return "大陆居民往来台湾通行证";
            case IdType.NONE:
            default:
                return "";

        }
    }

    /**
     * True only for the three codes sfz, RPHK and RPTW; because equals is called on idType itself,
     * a null argument throws instead of returning false.
     */
    public static boolean isChinaIdCard(@IdType String idType) {
        return idType.equals(IdType.SFZ) || idType.equals(IdType.RPHK) || idType.equals(IdType.RPTW);
    }

    public static boolean isHZ(@IdType String idType) {
        return idType.equals(IdType.HZ);
    }

    public static boolean isYJ(@IdType String idType) {
        return idType.equals(IdType.YJ);
    }

    public static boolean isSFZ(@IdType String idType) {
        return idType.equals(IdType.SFZ);
    }

    public static boolean isHO(@IdType String idType) {
        return idType.equals(IdType.HO);
    }

    public static boolean isTB(@IdType String idType) {
        return idType.equals(IdType.TB);
    }
}

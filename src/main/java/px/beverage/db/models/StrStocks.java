/*
 * Formats quantities as case-and-bottle text, either from a bottle count and case size or by
 * summing voucher unit and sub-unit quantities.
 */
package px.beverage.db.models;

import java.util.ArrayList;

import pos.model.InvVoucher;

public class StrStocks {
    
    public static String getStrStock(int qntyInBtls, int btlInCase){
        if(qntyInBtls==0)
            return "0 CASE";
        // For example, 27 bottles at 12 per case gives "2 CASE 3 BTLS".
        int cases = qntyInBtls/btlInCase;
        int btls = qntyInBtls%btlInCase;
        String strCase = cases==0?"":cases+" CASE";
        String strBtls = btls==0?"":" "+btls+" BTLS";
        return strCase+strBtls;
    }
    
    public static String getIOTotal(ArrayList<InvVoucher> list){
        int qntyInCase = 0;
        int qntyInBtl = 0;
        for(InvVoucher voucher:list){
            qntyInCase += voucher.getQntyInUnit();
            qntyInBtl += voucher.getQntyInSubUnit();
        }
        
        // Sums are not regrouped into cases, and non-positive sums give empty text.
        String caseText = qntyInCase>0?qntyInCase+" CASE ":"";
        String btlText = qntyInBtl>0?qntyInBtl+" BTLS":"";
        
        return caseText+btlText;
    }
}

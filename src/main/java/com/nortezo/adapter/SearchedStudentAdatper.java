/*
 * Binds a list of StudentDetail records to rows that show the student's name with the father's and
 * mother's names, and gives each row an edit control that hands the whole record to
 * UpdateStudentDetailsActivity. onBindViewHolder reads every field of the bound item into locals,
 * and the edit listener captures them. On click, those values are copied into a fresh
 * StudentDetail and stored through Prefs.setTempStudentData, and only then is the edit screen
 * started with a bare Intent. The Context used for Prefs and for starting the activity comes from
 * the RecyclerView parent in onCreateViewHolder, so it exists once the first row has been created.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.activities.UpdateStudentDetailsActivity;
import com.nortezo.model.StudentDetail;
import com.nortezo.utils.Prefs;

import java.util.ArrayList;

/**
 * Uses a single row type, so every row is inflated from list_item_searched_student.
 */
public class SearchedStudentAdatper extends RecyclerView.Adapter<SearchedStudentAdatper.ViewHolder> {

    /**
     * Null until onCreateViewHolder runs; after that it holds the parent's context, which the edit
     * click needs both to build Prefs and to start the activity.
     */
    private Context context;
    /**
     * The constructor stores the caller's list reference, not a copy. getItemCount and binding
     * read it live, so any structural change the caller makes must be followed by the matching
     * notify call on this adapter.
     */
    private ArrayList<StudentDetail> studentDetailArrayList;

    /**
     * Takes no Context; one is picked up later from the parent view.
     */
    public SearchedStudentAdatper(ArrayList<StudentDetail> studentDetailArrayList) {
        this.studentDetailArrayList = studentDetailArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_searched_student, parent, false);
        // Overwritten each time a holder is created; all holders share the one parent, so the
        // value stays the same.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field is read at bind time into an effectively final local so the anonymous
        // listener below can capture it. The click therefore sends a snapshot of the item as it
        // was at this bind. For example, if the element at position 3 is changed in place after
        // binding and notifyItemChanged(3) is not called, tapping edit on that row still sends the
        // old values.
        String autonum = studentDetailArrayList.get(position).getAutonum();
        String ID = studentDetailArrayList.get(position).getID();
        String CLASS = studentDetailArrayList.get(position).getCLASS();
        String SECTION = studentDetailArrayList.get(position).getSECTION();
        String ROLLNO = studentDetailArrayList.get(position).getROLLNO();
        String DOA = studentDetailArrayList.get(position).getDOA();
        String DOB = studentDetailArrayList.get(position).getDOB();
        String NAME = studentDetailArrayList.get(position).getNAME();
        String SEX = studentDetailArrayList.get(position).getSEX();
        String ADDR1 = studentDetailArrayList.get(position).getADDR1();
        String ADDR2 = studentDetailArrayList.get(position).getADDR2();
        String PINNO = studentDetailArrayList.get(position).getPINNO();
        String STATE = studentDetailArrayList.get(position).getSTATE();
        String EMAIL = studentDetailArrayList.get(position).getEMAIL();
        String MOBILE = studentDetailArrayList.get(position).getMOBILE();
        String NATIONALITY = studentDetailArrayList.get(position).getNATIONALITY();
        String TYPE = studentDetailArrayList.get(position).getTYPE();
        String SCLANG = studentDetailArrayList.get(position).getSCLANG();
        String RELEGION = studentDetailArrayList.get(position).getRELEGION();
        String MTONG = studentDetailArrayList.get(position).getMTONG();
        String BLOODG = studentDetailArrayList.get(position).getBLOODG();
        String FNAME = studentDetailArrayList.get(position).getFNAME();
        String FOCC = studentDetailArrayList.get(position).getFOCC();
        String MNAME = studentDetailArrayList.get(position).getMNAME();
        String MOCC = studentDetailArrayList.get(position).getMOCC();
        String GNAME = studentDetailArrayList.get(position).getGNAME();
        String GOCC = studentDetailArrayList.get(position).getGOCC();
        String GRELATION = studentDetailArrayList.get(position).getGRELATION();
        String GADDR1 = studentDetailArrayList.get(position).getGADDR1();
        String GADDR2 = studentDetailArrayList.get(position).getGADDR2();
        String GPINNO = studentDetailArrayList.get(position).getGPINNO();
        String GSTATE = studentDetailArrayList.get(position).getGSTATE();
        String GEMAIL = studentDetailArrayList.get(position).getGEMAIL();
        String GMOBILE = studentDetailArrayList.get(position).getGMOBILE();
        String TFACILITY = studentDetailArrayList.get(position).getTFACILITY();
        String PICKUPPOINT = studentDetailArrayList.get(position).getPICKUPPOINT();
        String VICHELE = studentDetailArrayList.get(position).getVICHELE();
        String INCHARGE = studentDetailArrayList.get(position).getINCHARGE();
        String MCHARGE = studentDetailArrayList.get(position).getMCHARGE();
        String TCHARGE = studentDetailArrayList.get(position).getTCHARGE();
        String OPASS = studentDetailArrayList.get(position).getOPASS();
        String HOUSE = studentDetailArrayList.get(position).getHOUSE();
        String REGYEAR = studentDetailArrayList.get(position).getREGYEAR();
        String PASS = studentDetailArrayList.get(position).getPASS();
        String BPL = studentDetailArrayList.get(position).getBPL();
        String MINORITY = studentDetailArrayList.get(position).getMINORITY();
        String VOTINGRIGHT = studentDetailArrayList.get(position).getVOTINGRIGHT();
        String HOSTEL = studentDetailArrayList.get(position).getHOSTEL();
        String ENTRYTYPE = studentDetailArrayList.get(position).getENTRYTYPE();
        String FREETYPE = studentDetailArrayList.get(position).getFREETYPE();
        String RecDiscount = studentDetailArrayList.get(position).getRecDiscount();
        String BANKACCOUNTNO = studentDetailArrayList.get(position).getBANKACCOUNTNO();
        String BANKNAME = studentDetailArrayList.get(position).getBANKNAME();
        String BRACHNAME = studentDetailArrayList.get(position).getBRACHNAME();
        String IFSCCODE = studentDetailArrayList.get(position).getIFSCCODE();
        String AADHAARNO = studentDetailArrayList.get(position).getAADHAARNO();
        String SCREGNO = studentDetailArrayList.get(position).getSCREGNO();
        String ISTCSubmitted = studentDetailArrayList.get(position).getISTCSubmitted();
        String ISDOBSubmitted = studentDetailArrayList.get(position).getISDOBSubmitted();
        String Remarks = studentDetailArrayList.get(position).getRemarks();
        String FormNo = studentDetailArrayList.get(position).getFormNo();
        String Disability = studentDetailArrayList.get(position).getDisability();
        String UDF1 = studentDetailArrayList.get(position).getUDF1();
        String UDF2 = studentDetailArrayList.get(position).getUDF2();
        String CreatedDate = studentDetailArrayList.get(position).getCreatedDate();
        String UpdatedDate = studentDetailArrayList.get(position).getUpdatedDate();

        // Only three of the captured fields are displayed; the rest are carried only so the edit
        // screen receives them.
        holder.setData(NAME, FNAME, MNAME);

        // A new listener is set on every bind and replaces the one left on a recycled holder, so a
        // reused row opens the student it now shows, not the one it showed before.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs prefs = new Prefs(context);
                // Builds a new object field by field from the captured values. A field added to
                // StudentDetail must be read above and set here as well, or the edit screen
                // receives it unset.
                StudentDetail tempStudentDetail = new StudentDetail();
                tempStudentDetail.setAutonum(autonum);
                tempStudentDetail.setID(ID);
                tempStudentDetail.setCLASS(CLASS);
                tempStudentDetail.setSECTION(SECTION);
                tempStudentDetail.setROLLNO(ROLLNO);
                tempStudentDetail.setDOA(DOA);
                tempStudentDetail.setDOB(DOB);
                tempStudentDetail.setNAME(NAME);
                tempStudentDetail.setSEX(SEX);
                tempStudentDetail.setADDR1(ADDR1);
                tempStudentDetail.setADDR2(ADDR2);
                tempStudentDetail.setPINNO(PINNO);
                tempStudentDetail.setSTATE(STATE);
                tempStudentDetail.setEMAIL(EMAIL);
                tempStudentDetail.setMOBILE(MOBILE);
                tempStudentDetail.setNATIONALITY(NATIONALITY);
                tempStudentDetail.setTYPE(TYPE);
                tempStudentDetail.setSCLANG(SCLANG);
                tempStudentDetail.setRELEGION(RELEGION);
                tempStudentDetail.setMTONG(MTONG);
                tempStudentDetail.setBLOODG(BLOODG);
                tempStudentDetail.setFNAME(FNAME);
                tempStudentDetail.setFOCC(FOCC);
                tempStudentDetail.setMNAME(MNAME);
                tempStudentDetail.setMOCC(MOCC);
                tempStudentDetail.setGNAME(GNAME);
                tempStudentDetail.setGOCC(GOCC);
                tempStudentDetail.setGRELATION(GRELATION);
                tempStudentDetail.setGADDR1(GADDR1);
                tempStudentDetail.setGADDR2(GADDR2);
                tempStudentDetail.setGPINNO(GPINNO);
                tempStudentDetail.setGSTATE(GSTATE);
                tempStudentDetail.setGEMAIL(GEMAIL);
                tempStudentDetail.setGMOBILE(GMOBILE);
                tempStudentDetail.setTFACILITY(TFACILITY);
                tempStudentDetail.setPICKUPPOINT(PICKUPPOINT);
                tempStudentDetail.setVICHELE(VICHELE);
                tempStudentDetail.setINCHARGE(INCHARGE);
                tempStudentDetail.setMCHARGE(MCHARGE);
                tempStudentDetail.setTCHARGE(TCHARGE);
                tempStudentDetail.setOPASS(OPASS);
                tempStudentDetail.setHOUSE(HOUSE);
                tempStudentDetail.setREGYEAR(REGYEAR);
                tempStudentDetail.setPASS(PASS);
                tempStudentDetail.setBPL(BPL);
                tempStudentDetail.setMINORITY(MINORITY);
                tempStudentDetail.setVOTINGRIGHT(VOTINGRIGHT);
                tempStudentDetail.setHOSTEL(HOSTEL);
                tempStudentDetail.setENTRYTYPE(ENTRYTYPE);
                tempStudentDetail.setFREETYPE(FREETYPE);
                tempStudentDetail.setRecDiscount(RecDiscount);
                tempStudentDetail.setBANKACCOUNTNO(BANKACCOUNTNO);
                tempStudentDetail.setBANKNAME(BANKNAME);
                tempStudentDetail.setBRACHNAME(BRACHNAME);
                tempStudentDetail.setIFSCCODE(IFSCCODE);
                tempStudentDetail.setAADHAARNO(AADHAARNO);
                tempStudentDetail.setSCREGNO(SCREGNO);
                tempStudentDetail.setISTCSubmitted(ISTCSubmitted);
                tempStudentDetail.setISDOBSubmitted(ISDOBSubmitted);
                tempStudentDetail.setRemarks(Remarks);
                tempStudentDetail.setFormNo(FormNo);
                tempStudentDetail.setDisability(Disability);
                tempStudentDetail.setUDF1(UDF1);
                tempStudentDetail.setUDF2(UDF2);
                tempStudentDetail.setCreatedDate(CreatedDate);
                tempStudentDetail.setUpdatedDate(UpdatedDate);

                // The edit screen reads the selected student back from prefs
                prefs.setTempStudentData(tempStudentDetail);

                // The Intent carries no extras; the student reaches the edit screen only through
                // the prefs write above, which is why that write must come first.
                Intent intent = new Intent(context, UpdateStudentDetailsActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the count follows whatever the caller currently
        // holds in the list.
        return studentDetailArrayList.size();
    }

    /**
     * Looks up the row's views once, so later binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView textName, textFatherName, textMotherName;
        /**
         * A TextView serves as the edit control; its click listener is set on each bind in
         * onBindViewHolder.
         */
        private TextView btnEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.textName = view.findViewById(R.id.textName);
            this.textFatherName = view.findViewById(R.id.textFatherName);
            this.textMotherName = view.findViewById(R.id.textMotherName);
            this.btnEdit = view.findViewById(R.id.btnEdit);
        }

        /**
         * Puts fixed labels before the parent names. A null name shows as the word null after the
         * label, because Java string concatenation turns null into that text.
         */
        private void setData(String name, String fatherName, String motherName) {
            this.textName.setText(name);
            this.textFatherName.setText("Father: " + fatherName);
            this.textMotherName.setText("Mother: " + motherName);
        }
    }
}

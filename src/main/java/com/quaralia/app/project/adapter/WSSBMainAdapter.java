/*
 * Builds a bottom tab bar inside a caller-supplied LinearLayout from a list of MainPageBean
 * entries, inflating one weighted view per entry. Each tab view carries a ViewHolder as its tag:
 * selected and unselected icons, a title, a count badge and a dot. A tab click reports its
 * position, read back from the title's tag. addBottomTab must run first, because getItem,
 * getCount, isVisible, setTips and setSelection all read parentView or llTab. initColor supplies
 * the fallback title colors that setSelection uses when a tab's color string cannot be parsed.
 */
package com.quaralia.app.project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.bean.MainPageBean;
import com.quaralia.ui.widget.BadgeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WSSBMainAdapter
{
	public interface OnClickTabListener
    {
        public void OnClickTab(int index);
    }

    private LinearLayout parentView;

    private LinearLayout llTab;

    private Context context;

    private List<MainPageBean> mainTabList;

    public WSSBMainAdapter(Context context)
    {
       
        this.context = context;
    }

    /**
     * 添加底部导航tab View
     */
    public void addBottomTab(LinearLayout parentView, final List<MainPageBean> mainTabList , final OnClickTabListener clickListener){
        this.parentView = parentView;
        this.mainTabList = mainTabList;
        // The row that receives the tab views is looked up inside parentView, so the layout passed
        // in must contain wssb_ll_tab.
        llTab = parentView.findViewById(R.id.wssb_ll_tab);

        // With zero or one entry the whole bar is hidden and no views are added. isVisible then
        // returns false, so the later setters return early.
        if(mainTabList.size() < 2){
        	parentView.setVisibility(View.GONE);
        	return;
        }
        for(int i=0; i<mainTabList.size(); i++){
        	MainPageBean bean = mainTabList.get(i);
            View convertView = View.inflate(context, R.layout.wpl_maintab_adapter, null);
            ViewHolder holder  = new ViewHolder();

            holder.ivSelected = convertView.findViewById(R.id.iv_selected);
            holder.ivUnselected = convertView.findViewById(R.id.iv_unselected);

            holder.tvTitle = convertView.findViewById(R.id.tv_tab);
            // The title's tag stores the position so the click handler can recover it. For
            // example, the third tab stores 2.
            holder.tvTitle.setTag(i);
            
            holder.tips = convertView.findViewById(R.id.tips);
            holder.tvTips = convertView.findViewById(R.id.tv_tips);
            // The dot starts hidden. Only setTips(int, boolean) shows it.
            holder.tips.setVisibility(View.INVISIBLE);
            holder.tvTitle.setText(bean.title);
            
            // A non-empty URL is loaded through ImageLoader. Otherwise the bean's drawable
            // resource id is used, and the same rule applies to the unselected icon below.
            if(bean.selectedImageUrl!=null && !bean.selectedImageUrl.isEmpty()){
            	ImageLoader.getInstance().displayImage(bean.selectedImageUrl, holder.ivSelected);
            }else{
            	holder.ivSelected.setImageResource(bean.selectedImageId);
            }
            
            if(bean.unselectedImageUrl!=null && !bean.unselectedImageUrl.isEmpty()){
            	ImageLoader.getInstance().displayImage(bean.unselectedImageUrl, holder.ivUnselected);
            }else{
            	holder.ivUnselected.setImageResource(bean.unselectedImageId);
            }
            
            setTips(holder.tvTips, bean.tips);
            // A weight of 1 on every view makes the tabs share the row width equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            convertView.setLayoutParams(layoutParams);
            // getItem reads this holder back through getChildAt, so the child order in llTab
            // matches the list order.
            convertView.setTag(holder);
            llTab.addView(convertView);
            convertView.setOnClickListener(new View.OnClickListener()
            {
            	
                @Override
                public void onClick(View view)
                {
                	TextView textView = view.findViewById(R.id.tv_tab);
                	// The tag was stored as an Integer, so it unboxes to the position set when the
                	// tab was built.
                	int index = (int) textView.getTag();
                    if (clickListener != null)
                    {
                        clickListener.OnClickTab(index);
                    }
                }
            });
        }
    }

    /**
     * The index must lie in 0..getCount()-1. The result is null only when the child view has no
     * tag.
     */
    public ViewHolder getItem(int index){
    	View tabView = llTab.getChildAt(index);
    	Object tag = tabView.getTag();
    	if(tag!=null){
    		return (ViewHolder)tag;
    	}
    	return null;
    }
    
    /**
     * Boolean values toggle the dot and Integer values set the count badge. Any other type,
     * including null, is ignored.
     */
    public void setTips(int index, Object tips){
    	if(tips instanceof Boolean){
    		setTips(index, (boolean)tips);
    	}else if(tips instanceof Integer){
    		setTips(index, (int)tips);
    	}
    }
    
    public void setTips(int index, int tips){
        // Returns silently when the bar is hidden or the index is negative or past the last tab.
        if(!isVisible() || index >= getCount() || index <= -1)
            return;

        ViewHolder tempHolder = getItem(index);
        if(tempHolder != null)
        	setTips(tempHolder.tvTips, tips);
        // Kept so that the presenter's refresh shows this count again.
        mainTabList.get(index).tips = tips;
    }

    /**
     * Unlike the count overload, the dot state is not written back into mainTabList.
     */
    public void setTips(int index, boolean tips){
        if(!isVisible() || index >= getCount() || index <= -1)
            return;

        ViewHolder tempHolder = getItem(index);
        if(tempHolder != null)
        	setTips(tempHolder.tips, tips);
    }

    public boolean isVisible(){
        return parentView.getVisibility() == View.VISIBLE;
    }
    
    private void setTips(View view, boolean visible){
		view.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
	}

	/**
	 * A count of 0 or less hides the badge. For example, 7 shows "7" and 150 shows "99+".
	 */
	private void setTips(TextView tips, int count){
		if(count < 1){
			tips.setVisibility(View.INVISIBLE);
		}else{
			tips.setVisibility(View.VISIBLE);
			if(count>99) tips.setText("99+");
			else tips.setText(String.valueOf(count));
		}
	}
	
    public int getCount(){
        return llTab.getChildCount();
    }

    /**
     * Each tab's color is read from its own entry. If parsing fails, including a null color, the
     * catch uses mSelectedColor (when nonzero) or mGrayColor.
     */
    public void setSelection(int selectTab){
        // A hidden bar is left untouched. Otherwise every tab is visited, and only selectTab gets
        // its selected icon and selected color.
        if(!isVisible())
            return;

        for(int i=0; i<getCount(); i++){
        	WSSBMainAdapter.ViewHolder tempHolder = getItem(i);
            if(i == selectTab){
            	tempHolder.ivUnselected.setVisibility(View.GONE);
            	tempHolder.ivSelected.setVisibility(View.VISIBLE);
                try{
                	if(mainTabList!=null){
                		// Color.parseColor throws on a null or malformed string, which sends
                		// control to the catch below.
                		String fontColor = mainTabList.get(selectTab).fontSelectedColor;
                		tempHolder.tvTitle.setTextColor(Color.parseColor(fontColor));
                	}
                }catch(Exception e){
                	// When mSelectedColor is 0, for example if initColor was never called, the
                	// title keeps whatever color it had before.
                	if(mSelectedColor!=0){
                		tempHolder.tvTitle.setTextColor(mSelectedColor);
                	}
                }
            }else{
            	tempHolder.ivUnselected.setVisibility(View.VISIBLE);
            	tempHolder.ivSelected.setVisibility(View.GONE);
                try{
                	if(mainTabList!=null){
                		String fontColor = mainTabList.get(i).fontColor;
                		tempHolder.tvTitle.setTextColor(Color.parseColor(fontColor));
                	}
                }catch(Exception e){
                	// mGrayColor stays 0 until initColor runs. Android reads the color 0 as fully
                	// transparent.
                	tempHolder.tvTitle.setTextColor(mGrayColor);
                }
            }
        }
    }
    
    private int mSelectedColor;
    private int mGrayColor;
    /**
     * Stores the selected fallback color and fixes the unselected fallback to Color.GRAY. Call it
     * before setSelection.
     */
    public void initColor(int selectColor)
    {
        this.mSelectedColor = selectColor;
        this.mGrayColor = Color.GRAY;

    }

    /**
     * Per-tab view references, attached as the tab view's tag in addBottomTab and returned by
     * getItem.
     */
    public class ViewHolder
    {
        ImageView ivSelected;

        ImageView ivUnselected;

        TextView tvTitle;
        
        /**
         * Count badge, driven by setTips(TextView, int).
         */
        BadgeView tvTips;
        
        /**
         * Dot indicator, shown or hidden only by the boolean setTips path.
         */
        View tips;
    }
}

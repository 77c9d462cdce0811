/*
 * Hosts a search screen that swaps three fragments in one container: history while the input is
 * empty, suggestions while typing, and results after a search. Text changes and clicks go through
 * switchFragment, which hides every created fragment, then adds or shows the chosen one and
 * records its tag in selectTag. All searches, whether from the title menu, a history item or a
 * suggestion, end in search(). Fragment references are saved under their tag strings and restored
 * before the first switch.
 */
package com.renvabex.index.page.serach.serach_history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.titleview.TitleView
import com.renvabex.index.R
import com.renvabex.index.databinding.ActivitySearchBinding

@Route(path = "/index/search")
@OptIn(ExperimentalStdlibApi::class)
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * These tag strings serve both as switch keys and as Bundle keys for saving fragment
     * references.
     */
    private val SEARCH_HISTORY_TAG = "1"

    private val SEARCH_THINK_TAG = "2"

    private val SEARCH_RESULT_TAG = "3"

    /**
     * Starts empty so the first switchFragment call never matches and always runs.
     */
    private var selectTag: String = ""

    private var searchHistoryFragment: SearchHistoryFragment? = null
    private var searchThinkFragment: SearchThinkFragment? = null
    private var searchResultFragment: SearchResultFragment? = null

    /**
     * Set by a history click so that filling the input is not treated as typing; afterTextChanged
     * consumes and clears it once.
     */
    private var isGoSearchResult = false

    override fun getContentViewLayoutID(): Int = R.layout.activity_search

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvSearchSubmit.setMenuRightText(getString(R.string.index_search))
        mBinding.tvSearchSubmit.setMenuRightVisibility(View.VISIBLE)
        mBinding.tvSearchSubmit.setOnTittleMenuClickListener(object : TitleView.OnTittleMenuClickListener {
            override fun onMenuRightClick(view: View) {
                val textString = mBinding.etSearch.textString()
                // Blank input is ignored, so no empty search reaches the result fragment.
                if(textString.isVNotEmpty()){
                    search(textString)
                }
            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Empty text returns to history and disables the menu button. Other text enables the
            // button and opens suggestions, unless the change came from a history click.
            override fun afterTextChanged(s: Editable?) {
                val textString = mBinding.etSearch.textString()
                if (textString.isVEmpty()) {
                    switchFragment(SEARCH_HISTORY_TAG)
                    mBinding.tvSearchSubmit.setMenuRightEnabled(false)
                } else {
                    mBinding.tvSearchSubmit.setMenuRightEnabled(true)
                    if (isGoSearchResult) {
                        isGoSearchResult = false
                    } else {
                        switchFragment(SEARCH_THINK_TAG)
                        // Called after the switch, which has created the suggestion fragment if it
                        // was missing, so the first typed text is not dropped.
                        searchThinkFragment?.setSearchContent(textString)
                    }
                }
            }
        })

        // Restoring first lets switchFragment show the saved instances instead of adding a second
        // copy to the container.
        restoreFragment(savedInstanceState)
        switchFragment(SEARCH_HISTORY_TAG)

    }

    override fun initData() {

    }

    private fun restoreFragment(saveInstanceState: Bundle?) {
        // Fragments that were never added are not in the saved state, so each may be null
        saveInstanceState?.run {
            searchHistoryFragment = supportFragmentManager.getFragment(this, SEARCH_HISTORY_TAG) as SearchHistoryFragment?
            searchThinkFragment = supportFragmentManager.getFragment(this, SEARCH_THINK_TAG) as SearchThinkFragment?
            searchResultFragment = supportFragmentManager.getFragment(this, SEARCH_RESULT_TAG) as SearchResultFragment?
        }
    }

    private fun switchFragment(curIndex: String) {
        // A repeat call for the visible tag does nothing and opens no transaction.
        if (selectTag == curIndex) {
            return
        }
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Every created fragment is hidden first, so only the one chosen below stays visible.
        hideFragment(ft)
        selectTag = curIndex
        when (curIndex) {
            SEARCH_HISTORY_TAG -> {
                if (searchHistoryFragment == null) {
                    searchHistoryFragment = SearchHistoryFragment().apply {
                        setSearchMethod {
                            // The flag must be set before setText, because the text watcher runs
                            // during setText and would otherwise switch to suggestions. The search
                            // call then switches to results.
                            isGoSearchResult = true
                            this@SearchActivity.mBinding.etSearch.setText(it)
                            // Moves the cursor to the end of the inserted text; for 'abc' that is
                            // index 3.
                            this@SearchActivity.mBinding.etSearch.setSelection(it.length)
                            this@SearchActivity.search(it)
                        }
                    }
                    ft.add(R.id.fl_container, searchHistoryFragment!!)
                } else {
                    ft.show(searchHistoryFragment!!)
                }
            }
            SEARCH_THINK_TAG -> {
                if (searchThinkFragment == null) {
                    searchThinkFragment = SearchThinkFragment().apply {
                        setSearchContentListener {
                            // Searches with the current input text, not a value taken from the
                            // fragment.
                            this@SearchActivity.search(this@SearchActivity.mBinding.etSearch.textString())
                        }
                    }
                    ft.add(R.id.fl_container, searchThinkFragment!!)
                } else {
                    ft.show(searchThinkFragment!!)
                }
            }
            SEARCH_RESULT_TAG -> {
                if (searchResultFragment == null) {
                    searchResultFragment = SearchResultFragment()
                    ft.add(R.id.fl_container, searchResultFragment!!)
                } else {
                    ft.show(searchResultFragment!!)
                }
            }
        }
        ft.commit()
    }

    private fun hideFragment(ft: FragmentTransaction) {
        searchHistoryFragment?.run {
            ft.hide(this)
        }
        searchThinkFragment?.run {
            ft.hide(this)
        }
        searchResultFragment?.run {
            ft.hide(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 在fragment增加isAdded判断 防止fragment销毁后crash
        if (searchHistoryFragment != null && searchHistoryFragment?.isAdded.isJudgeNull()) {
            supportFragmentManager.putFragment(outState, SEARCH_HISTORY_TAG, searchHistoryFragment!!)
        }
        if (searchThinkFragment != null && searchThinkFragment?.isAdded.isJudgeNull()) {
            supportFragmentManager.putFragment(outState, SEARCH_THINK_TAG, searchThinkFragment!!)
        }
        if (searchResultFragment != null && searchResultFragment?.isAdded.isJudgeNull()) {
            supportFragmentManager.putFragment(outState, SEARCH_RESULT_TAG, searchResultFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    private fun search(content: String) {
        // Hides the keyboard, gives the term to history, then switches to results. switchFragment
        // creates the result fragment if needed, so setSearchStr reaches an instance even on the
        // first search. It also reaches one when results are already shown and the switch returns
        // early.
        SoftKeyboardHelper.HideKeyboard()
        searchHistoryFragment?.search(content)
        switchFragment(SEARCH_RESULT_TAG)
        searchResultFragment?.setSearchStr(content)
    }
}

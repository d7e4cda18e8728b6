package com.draberex.objects;

import java.util.ArrayList;

/**
 * One question of a practice file: its heading, text, option keys and texts, and the 1-based
 * answer.
 */
public class QuestionObject {

	String subquestion, answer, main;
	String[] optionKeys;
	ArrayList<String> option;

	public QuestionObject(String subquestion, String answer, String[] optionKeys,
			ArrayList<String> option, String main) {
		this.subquestion = subquestion;
		this.answer = answer;
		this.optionKeys = optionKeys;
		this.option = option;
		this.main = main;
	}

	public String getMain() {
		return main;
	}

	public String getSubquestion() {
		return subquestion;
	}

	public ArrayList<String> getOption() {
		return option;
	}

	public String getAnswer() {
		return answer;
	}
}
